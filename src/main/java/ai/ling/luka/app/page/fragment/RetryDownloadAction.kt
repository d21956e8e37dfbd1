/*
 * Retries the voice download for the fragment's current user-generated voice and does nothing when
 * that voice is null.
 */
package ai.ling.luka.app.page.fragment

class RetryDownloadAction(
    private val fragment: UserGenerateBookVoiceFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.userGenerateVoice != null)
            fragment.retryVoiceDownload(fragment.userGenerateVoice!!)
    }
}
