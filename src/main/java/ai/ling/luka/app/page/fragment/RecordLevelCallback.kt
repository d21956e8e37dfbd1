/*
 * Ignores the reported level and only triggers a refresh of the fragment's recording state.
 */
package ai.ling.luka.app.page.fragment

class RecordLevelCallback(
    private val fragment: UserGenerateBookVoiceFragment
) : Function1<Int, Unit> {
    override fun invoke(level: Int) {
        fragment.refreshRecordState()
    }
}
