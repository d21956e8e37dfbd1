/*
 * Finishes the fragment's activity and deletes the local directory of its current voice, but only
 * while the fragment is still reachable.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.deleteLocalVoiceDir
import java.lang.ref.WeakReference

class ClosePageCancelAction(private val weakThis: WeakReference<UserGenerateBookComplianceVoiceFragment>) : () -> Unit {

    override fun invoke() {
        weakThis.get()?.activity?.finish()
        weakThis.get()?.currentVoice?.let { deleteLocalVoiceDir(it) }
    }

}
