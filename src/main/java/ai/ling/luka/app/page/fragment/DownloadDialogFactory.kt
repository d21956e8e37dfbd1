/*
 * Builds a picture-book download failure dialog whose button finishes the hosting activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog

object DownloadDialogFactory : () -> DownloadBookCaptureImageDialog {
    override fun invoke(): DownloadBookCaptureImageDialog {
        val dialog = DownloadBookCaptureImageDialog()
        dialog.title = dialog.getAppString(R.string.download_picture_book_fail_title)
        // The click handler reads the activity only when clicked; if the dialog is detached by
        // then, activity is null and nothing happens.
        dialog.onButtonClick = {
            dialog.activity?.finish()
        }
        return dialog
    }
}
