/*
 * Creates a new download progress dialog on each call, as a singleton function.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.widget.dialog.DownloadBookImageZipDialog

object ProgressDialogFactory : () -> DownloadBookImageZipDialog {

    override fun invoke(): DownloadBookImageZipDialog = DownloadBookImageZipDialog()
}
