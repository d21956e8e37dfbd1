/*
 * Builds a fresh download dialog, with its title read from app strings, whose button finishes the
 * activity hosting the dialog.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog

object DownloadDialogCreator : () -> DownloadBookCaptureImageDialog {

    override fun invoke(): DownloadBookCaptureImageDialog {
        val dialog = DownloadBookCaptureImageDialog()
        dialog.title = getAppString(R.string.string_dialog_download_book_pic_title)
        // The dialog's own activity is used, so nothing is finished while the dialog is not
        // attached.
        dialog.onButtonClick = {
            dialog.activity?.finish()
        }
        return dialog
    }

}
