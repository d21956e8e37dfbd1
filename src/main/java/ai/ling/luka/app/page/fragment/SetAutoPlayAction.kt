/*
 * Callback that disables the fragment's next-page control and does nothing else.
 */
package ai.ling.luka.app.page.fragment

class SetAutoPlayAction(private val fragment: UserGenerateBookComplianceVoiceFragment) : () -> Unit {
    override fun invoke() {
        fragment.setNextPageEnabled(false)
    }
}
