/*
 * Finishes the error dialog's activity; when the dialog is detached, activity is null and nothing
 * happens.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.DownloadBookResErrorDialog

class DownloadErrorDismissAction(
    private val dialog: DownloadBookResErrorDialog
) : () -> Unit {
    override fun invoke() {
        dialog.activity?.finish()
    }
}
