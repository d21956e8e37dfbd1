/*
 * Runs when book downloading is done: it dismisses the fragment's loading dialog, then saves the
 * book's voice and delivers it, if there is one.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix

class DownloadImagesDoneAction(
    private val fragment: UserGenerateBookVoiceFragment,
    private val book: UserGenerateDalteNix
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
        // state is saved.
        fragment.loadingDialog.dismissAllowingStateLoss()
        book.userGenerateBookVoice?.let {
            saveVoices(listOf(it))
            fragment.onVoiceReady(it)
        }
    }
}
