/*
 * Confirm action for the voice wheel dialog that applies the chosen voice to the book detail
 * fragment, reloads its content, logs an analytics event and closes the dialog.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.repo.entity.UiBookVoiceEntity
import ai.ling.luka.app.repo.entity.pageTypeRecord
import ai.ling.luka.app.view.dialog.WheelSelectorDialog

internal class VoiceSelectedAction(
        private val dialog: WheelSelectorDialog, private val fragment: BookDetailFragment
) : () -> Unit {

    override fun invoke() = dialog.run {
        // The same index is read from voiceList through !!, so voiceList must be non-null and at
        // least as long as items.
        if (selectedIndex() < items().size) {
            val voice: UiBookVoiceEntity = fragment.voiceList!![selectedIndex()]

            fragment.currentVoice = voice
            fragment.selectVoice(voice, dialog)
            // Falls back to getVoiceTag() when the chosen voice's tag is null.
            fragment.voiceTag = fragment.currentVoice?.tag ?: fragment.getVoiceTag()
            fragment.onVoiceChanged()

            // Record pages re-run the sync button's click handler, while other pages request
            // details for the new voice's tag.
            when {
                fragment.pageType == pageTypeRecord -> fragment.syncButton.performClick()
                else ->
                    fragment.currentVoice?.apply { fragment.requestDetail(tag) }
            }

            val dalteNix = fragment.bookDetail?.dalteNix
            AnalysisTracker.onEvent(
                    AnalysisEventPool.ChangeBookVoice,
                    AnalysisTracker.bookIdKey() to dalteNix?.analysisBookId.orEmpty(),
                    AnalysisTracker.bookNameKey() to dalteNix?.name.orEmpty(),
                    AnalysisTracker.voiceTagKey() to voice.tag,
                    AnalysisTracker.voiceNameKey() to voice.name)
        }

        // Runs even when the index check fails, so the dialog closes in every case.
        dismiss()
    }
}
