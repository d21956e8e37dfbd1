package ai.ling.luka.app.page.fragment

class RecordFailedCallback(
    private val fragment: UserGenerateBookVoiceFragment
) : Function1<Int, Unit> {
    /**
     * The error code is ignored; a failed take only triggers a refresh.
     */
    override fun invoke(errorCode: Int) {
        fragment.refreshRecordState()
    }
}
