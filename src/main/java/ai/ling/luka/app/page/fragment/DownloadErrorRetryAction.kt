/*
 * Retries by showing the fragment's current voice as generated again; without a current voice
 * nothing happens.
 */
package ai.ling.luka.app.page.fragment

class DownloadErrorRetryAction(private val fragment: UserGenerateBookComplianceVoiceFragment) : () -> Unit {

    override fun invoke() {
        fragment.currentVoice?.let { fragment.showVoiceGenerated(it) }
    }

}
