/*
 * Builds a new dialog whose title, content, cancel and confirm texts come from the
 * record_no_permission string resources.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.widget.dialog.CenterCommonDialog

object RequestPermissionReasonDialogFactory : () -> CenterCommonDialog {
    /**
     * No click handlers are set here, so the caller has to attach them to the returned dialog.
     */
    override fun invoke(): CenterCommonDialog {
        return CenterCommonDialog().apply {
            setTitle(getAppString(R.string.record_no_permission_title))
            setContent(getAppString(R.string.record_no_permission_content))
            setCancelText(getAppString(R.string.record_no_permission_cancel))
            setConfirmText(getAppString(R.string.record_no_permission_confirm))
        }
    }
}
