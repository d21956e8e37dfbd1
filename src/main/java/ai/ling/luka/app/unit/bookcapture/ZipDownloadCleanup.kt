/*
 * Cleanup callback that, when the fragment has a zip file name, passes the download task, the
 * fragment's book directory and that name to cleanupDownload; with no name it does nothing.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.utils.DownloadTask

class ZipDownloadCleanup(
    private val downloadTask: DownloadTask,
    private val fragment: BookCaptureFragment,
    private val url: String
) : () -> Unit {

    override fun invoke() {
        fragment.zipFileName?.let {
            val bookDir = fragment.bookDir
            fragment.cleanupDownload(downloadTask, bookDir, it)
        }
    }
}
