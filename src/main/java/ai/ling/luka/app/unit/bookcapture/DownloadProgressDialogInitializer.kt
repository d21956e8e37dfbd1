/*
 * A function object that returns a new DownloadBookCaptureImageDialog on each call, suitable as a
 * lazy initializer.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog

object DownloadProgressDialogInitializer : () -> DownloadBookCaptureImageDialog {

    override fun invoke(): DownloadBookCaptureImageDialog {
        return DownloadBookCaptureImageDialog()
    }
}
