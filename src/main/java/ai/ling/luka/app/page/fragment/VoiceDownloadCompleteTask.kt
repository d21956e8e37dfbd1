/*
 * Runs on the UI thread after extraction: marks the download dialog finished, then has the
 * presenter show the current voice, if there is one.
 */
package ai.ling.luka.app.page.fragment

class VoiceDownloadCompleteTask(
    private val fragment: UserGenerateBookComplianceVoiceFragment
) : Runnable {

    override fun run() {
        fragment.downloadDialog.onDownloadFinished()
        fragment.currentVoice?.let {
            fragment.getPresenter().showVoice(it)
        }
    }

}
