/*
 * Implements the download progress listener with an empty body, so every update is ignored.
 */
package ai.ling.lib.download

import api.DownloadApi

class DownloadProgressReporter : DownloadApi.DownloadProgressListener {
    override fun onProgressUpdate(downloadedSize: Long, totalSize: Long, done: Boolean) {
    }
}
