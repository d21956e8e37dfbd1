package ai.ling.luka.app.page.fragment

class RecordMaxDurationCallback(
    private val fragment: UserGenerateBookVoiceFragment
) : Function1<Long, Unit> {
    override fun invoke(maxDuration: Long) {
        // Reaching the max duration re-enables recording, then refreshes the shown state.
        fragment.recordButton.setRecordable(true)
        fragment.refreshRecordState()
    }
}
