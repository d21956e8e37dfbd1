/*
 * Finishes the activity hosting the error dialog; does nothing if the dialog has no activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.DownloadBookResErrorDialog

class DownloadErrorCancelAction(private val dialog: DownloadBookResErrorDialog) : () -> Unit {

    override fun invoke() {
        dialog.activity?.finish()
    }

}
