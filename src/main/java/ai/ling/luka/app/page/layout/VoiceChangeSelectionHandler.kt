/*
 * Applies a voice picked in the voice-change dialog. It logs a VERIFY analytics event for the
 * current book and then asks the layout's presenter to switch the device's playing voice for the
 * given group. Any missing voice details are logged as empty strings.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixAudioActionType
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.widget.dialog.DalteNixVoiceChangeDialog
import analytics.AnalysisManager

internal class VoiceChangeSelectionHandler(val voiceDialog: DalteNixVoiceChangeDialog, val layout: DalteNixDetailLayout) :
    ((String, DalteNix?, DalteNixMode?, DalteNixVoice?) -> Unit) {
    override fun invoke(groupId: String, book: DalteNix?, mode: DalteNixMode?, voice: DalteNixVoice?) {
        AnalysisManager.track(AnalysisEventPool2.DalteNixDetailAudioActionTrigger,
            AnalysisManager.actionTypeKey to DalteNixAudioActionType.VERIFY.type,
            AnalysisManager.getBookIdKey to (voiceDialog.dalteNixGroup?.currentDalteNix?.bookId ?: ""),
            AnalysisManager.getBookNameKey to (voiceDialog.dalteNixGroup?.currentDalteNix?.bookName ?: ""),
            AnalysisManager.getModelIdKey to (voice?.modeId ?: ""),
            AnalysisManager.editFromKey to (voice?.modeName ?: ""),
            AnalysisManager.pushStoryResultKey to (voice?.voiceId ?: "")
        )

        // A null book, mode or voice is passed as empty strings, so the presenter always receives
        // five non-null strings, with the encoded book id last after the voice id.
        layout.presenter.changeDevicePlayVoice(
            groupId,
            book?.bookId ?: "",
            mode?.modeId ?: "",
            voice?.voiceId ?: "",
            book?.encodedBookId ?: ""
        )
    }
}
