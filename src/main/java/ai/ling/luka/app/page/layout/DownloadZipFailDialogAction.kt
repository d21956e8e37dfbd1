/*
 * Closes the screen after a failed zip download by finishing the dialog's host activity.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.widget.dialog.DownloadBookResErrorDialog

class DownloadZipFailDialogAction(private val dialog: DownloadBookResErrorDialog) : () -> Unit {

    override fun invoke() {
        // If the dialog has no activity, nothing happens.
        dialog.activity?.finish()
    }
}
