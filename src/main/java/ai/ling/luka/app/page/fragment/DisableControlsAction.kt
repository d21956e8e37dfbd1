/*
 * Zero-argument callback that switches off the fragment's controls when invoked.
 */
package ai.ling.luka.app.page.fragment

internal class DisableControlsAction(private val fragment: UserGenerateBookVoiceFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.setControlsEnabled(false)
    }

}
