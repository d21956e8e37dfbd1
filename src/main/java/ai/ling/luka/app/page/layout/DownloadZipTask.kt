/*
 * Receives the result of a book zip download. On success, it fills the progress bar and hands the
 * unpacking to DownloadZipSuccessBlock on a background thread. On failure, it tears down the
 * dialog and the partial file.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.presenter.contract.FailureCallback
import org.jetbrains.anko.doAsync
import java.io.File

class DownloadZipTask(private val layout: UserGenerateDalteNixImageLayout,
                      private val file: File,
                      private val book: UserGenerateDalteNix) : FailureCallback {

    override fun onSuccess() {
        layout.downloadFailed = true
        // Progress shows 100 before the unzip work has started.
        layout.updateProgress(100)
        // Anko doAsync runs the block off the main thread.
        doAsync(task = DownloadZipSuccessBlock(layout, file, book))
    }

    override fun onFailed(exception: Throwable) {
        layout.progressDialog.dismissDialog()
        // Deleting the file stops a partial download from being left on disk.
        file.delete()
        exception.printStackTrace()
        layout.fragment.onLoadError("")
    }
}
