/*
 * Handles a close action. It logs a CLOSE event with the current book id, or an empty string when
 * there is none, then releases the shared audio player and resets the fragment's playing voice id
 * to an empty string.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixAudioActionType
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.page.fragment.DalteNixModeFragment
import ai.ling.luka.app.widget.dialog.DalteNixVoiceChangeDialog
import analytics.AnalysisManager

internal class VoiceCloseHandler(val voiceDialog: DalteNixVoiceChangeDialog) : (() -> Unit) {
    override fun invoke() {
        AnalysisManager.track(AnalysisEventPool2.DalteNixDetailAudioActionTrigger,
            AnalysisManager.actionTypeKey to DalteNixAudioActionType.CLOSE,
            AnalysisManager.getBookIdKey to (voiceDialog.dalteNixGroup?.currentDalteNix?.bookId ?: "")
        )

        AudioMediaManagerSingleton.release()
        DalteNixModeFragment.setPlayingVoiceId("")
    }
}
