/*
 * Callback that closes the hosting activity, then deletes the local voice directory of the
 * fragment's userGenerateVoice.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.deleteLocalVoiceDir
import java.lang.ref.WeakReference

internal class DiscardTakesAndCloseAction(private val weakThis: WeakReference<UserGenerateBookVoiceFragment>) : Function0<Unit> {
    override fun invoke() {
        weakThis.get()?.activity?.finish()
        // The fragment is read again here, so if it has been collected or has no
        // userGenerateVoice, nothing is deleted.
        weakThis.get()?.run {
            userGenerateVoice?.apply { deleteLocalVoiceDir() }
        }
    }
}
