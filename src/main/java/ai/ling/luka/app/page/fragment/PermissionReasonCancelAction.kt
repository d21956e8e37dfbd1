/*
 * Cancels the pending permission request, then finishes the dialog's activity; requireActivity
 * throws if the dialog is not attached.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import permissions.dispatcher.PermissionRequest

class PermissionReasonCancelAction(
    private val request: PermissionRequest,
        private val dialog: CenterCommonDialog
) : () -> Unit {

    override fun invoke() {
        request.cancel()
        dialog.requireActivity().finish()
    }

}
