package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixModeType

/**
 * Mutates the group in place and returns the same instance. Custom modes, non-official voices and
 * voices with point or follow read are removed.
 */
fun DalteNixGroup.normalizeGroup(): DalteNixGroup {

    // Keep only official modes, and official voices that support neither point read nor follow read
    pictureBooks.forEach {
        it.dalteNixModes =
            it.dalteNixModes.filter { mode -> mode.modeType == DalteNixModeType.OFFICIAL }
        it.dalteNixModes.forEach { mode ->
            mode.bookVoices = mode.bookVoices.filter { voice ->
                if (voice is OfficialDalteNixVoice) {
                    !voice.isFollowReadSupported && !voice.isPointReadSupported
                } else {
                    false
                }
            }
            // A current official voice that was filtered out falls back to the first kept voice,
            // or null if none remain. A current voice of another type is left unchanged.
            if (mode.currentVoice is OfficialDalteNixVoice && ((mode.currentVoice as OfficialDalteNixVoice).isPointReadSupported || (mode.currentVoice as OfficialDalteNixVoice).isFollowReadSupported)) {
                mode.currentVoice = mode.bookVoices.firstOrNull()
            }
        }
        // A custom current mode becomes the first kept mode. Otherwise the mode is looked up by id
        // among kept modes. Either falls back to DalteNixMode("") when nothing matches.
        if (it.currentMode.modeType == DalteNixModeType.CUSTOM) {
            it.currentMode = it.dalteNixModes.firstOrNull() ?: DalteNixMode("")
        } else {
            val currentMode = it.currentMode
            it.currentMode =
                it.dalteNixModes.find { mode -> mode.modeId == currentMode.modeId }
                    ?: DalteNixMode("")
        }
    }
    // Rebinds to the instance inside pictureBooks. first throws NoSuchElementException if no book
    // has the current id.
    currentDalteNix =
        pictureBooks.first { book -> book.bookId == currentDalteNix.bookId }

    // Mark the current voice as checked
    currentDalteNix.currentMode.currentVoice.let {
        val modeId = currentDalteNix.currentMode.modeId
        val voiceId = currentDalteNix.currentMode.currentVoice?.voiceId
        // Marks a voice checked only when both voice id and mode id match, so equal voice ids in
        // other modes stay unchecked.
        currentDalteNix.dalteNixModes.forEach { mode ->
            mode.bookVoices.forEach { voice ->
                voice.isChecked =
                    voice.voiceId == voiceId && voice.modeId == modeId
            }
        }
    }

    return this
}
