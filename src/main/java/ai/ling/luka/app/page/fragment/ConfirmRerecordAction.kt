/*
 * Adapts the fragment's rerecord confirmation into a no-argument callback.
 */
package ai.ling.luka.app.page.fragment

class ConfirmRerecordAction(private val fragment: UserGenerateBookComplianceVoiceFragment) : () -> Unit {
    override fun invoke() {
        fragment.confirmRerecord()
    }
}
