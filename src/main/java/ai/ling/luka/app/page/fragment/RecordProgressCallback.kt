/*
 * On each progress report it ignores the time, re-enables the record button and refreshes the
 * recording state.
 */
package ai.ling.luka.app.page.fragment

class RecordProgressCallback(
    private val fragment: UserGenerateBookVoiceFragment
) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        fragment.recordButton.setRecordable(true)
        fragment.refreshRecordState()
    }
}
