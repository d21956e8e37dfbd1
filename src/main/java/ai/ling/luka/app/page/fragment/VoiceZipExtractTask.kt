/*
 * Unzips a downloaded voice archive into the archive's own folder in the background, deletes the
 * archive, then posts completion to the UI thread.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.common.unzip
import org.jetbrains.anko.AnkoAsyncContext
import java.io.File

class VoiceZipExtractTask(
    private val zipFile: File,
    private val fragment: UserGenerateBookComplianceVoiceFragment
) : (AnkoAsyncContext<UserGenerateBookComplianceVoiceFragment>) -> Unit {

    override fun invoke(context: AnkoAsyncContext<UserGenerateBookComplianceVoiceFragment>) {
        try {
            // The archive is deleted only after unzip returns; an exception skips both the
            // deletion and the completion task.
            zipFile.let { unzip(it, it.parentFile) }.also {
                zipFile.delete()
                fragment.requireActivity().runOnUiThread(VoiceDownloadCompleteTask(fragment))
            }
        } catch (e: Exception) {
            // Any failure, including requireActivity on a detached fragment, is reported as a
            // failed generation from this background thread.
            fragment.showGenerateFailed()
            e.printStackTrace()
        }
    }

}
