/*
 * Zero-argument callback that asks the fragment to record again when invoked.
 */
package ai.ling.luka.app.page.fragment

internal class RecordCurrentPageAgainAction(private val fragment: UserGenerateBookVoiceFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.recordAgain()
    }
}
