/*
 * Builds a new DownloadBookCaptureImageDialog on every call, for callers that need a factory.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog

object DownloadDialogFactory : () -> DownloadBookCaptureImageDialog {
    override fun invoke() = DownloadBookCaptureImageDialog()
}
