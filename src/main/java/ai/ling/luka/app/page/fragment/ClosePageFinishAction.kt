/*
 * Finishes the fragment's activity when invoked; does nothing once the fragment is collected or
 * detached.
 */
package ai.ling.luka.app.page.fragment

import java.lang.ref.WeakReference

class ClosePageFinishAction(private val weakThis: WeakReference<UserGenerateBookComplianceVoiceFragment>) : () -> Unit {

    override fun invoke() {
        weakThis.get()?.activity?.finish()
    }

}
