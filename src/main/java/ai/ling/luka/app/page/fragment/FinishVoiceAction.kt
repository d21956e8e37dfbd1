/*
 * Wraps the fragment's finishVoice call as a no-argument function object.
 */
package ai.ling.luka.app.page.fragment

class FinishVoiceAction(private val fragment: UserGenerateBookComplianceVoiceFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishVoice()
    }
}
