/*
 * Builds a new dialog for a permission request, with its title, content and both button texts read
 * from app strings.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.widget.dialog.CenterCommonDialog

object RequestPermissionReasonDialogCreator : () -> CenterCommonDialog {

    override fun invoke(): CenterCommonDialog {
        val dialog = CenterCommonDialog()
        dialog.setTitle(getAppString(R.string.string_dialog_request_permission_reason_title))
        dialog.setContent(getAppString(R.string.string_dialog_request_permission_reason_content))
        dialog.setCancelText(getAppString(R.string.string_dialog_request_permission_reason_cancel))
        dialog.setConfirmText(getAppString(R.string.string_dialog_request_permission_reason_confirm))
        // Returns the dialog without button handlers, so any button behaviour has to be attached
        // after this call.
        return dialog
    }

}
