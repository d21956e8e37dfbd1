/*
 * When images succeed, dismisses the download dialog even after state is saved, then saves the
 * book's voice and gives it to the fragment. The dialog closes even if there is no voice.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix

class ImagesSucceedVoiceCallback(
        private val fragment: UserGenerateBookComplianceVoiceFragment,
        private val book: UserGenerateDalteNix
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.downloadDialog.dismissAllowingStateLoss()
        book.userGenerateBookVoice?.let {
            saveVoices(listOf(it))
            fragment.setupVoice(it)
        }
    }

}
