/*
 * A worker task for Anko's async context that extracts a downloaded voice zip into its own folder
 * and deletes the archive. It then moves to the UI thread to dismiss the loading dialog and show
 * the voice. Any exception makes the fragment show a download error. The ctx argument is unused.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.common.unzip
import org.jetbrains.anko.AnkoAsyncContext
import java.io.File

class UnzipVoicesTask(
    private val zipFile: File,
    private val fragment: UserGenerateBookVoiceFragment
) : Function1<AnkoAsyncContext<UserGenerateBookVoiceFragment>, Unit> {
    override fun invoke(ctx: AnkoAsyncContext<UserGenerateBookVoiceFragment>) {
        try {
            val parent = zipFile.parentFile
            unzip(zipFile, parent)
            zipFile.delete()

            // The dialog and layout changes touch views, so they are posted to the main thread.
            fragment.requireActivity().runOnUiThread {
                fragment.loadingDialog.dismissAllowingStateLoss()
                fragment.userGenerateVoice?.let {
                    fragment.layout.setUserGenerateVoice(it)
                }
            }
        } catch (e: Exception) {
            // Runs on the worker thread; when the fragment is not attached, requireActivity
            // throws, and that exception also ends up here.
            fragment.showDownloadError()
            e.printStackTrace()
        }
    }
}
