package ai.ling.luka.app.page.fragment

import java.lang.ref.WeakReference

internal class ClosePageAction(private val weakThis: WeakReference<UserGenerateBookVoiceFragment>) : Function0<Unit> {
    override fun invoke() {
        // Only finishes the activity; unlike DiscardTakesAndCloseAction, no local voice directory is deleted.
        weakThis.get()?.activity?.finish()
    }
}
