/*
 * Shows a centred version-update reminder with a title, a message and a single confirm button, and
 * no cancel button. The dialog is built lazily the first time show runs, and only when a fragment
 * manager was supplied.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import androidx.fragment.app.FragmentManager

class DeviceUpgradeRemindDialog(private val fragmentManager: FragmentManager?,
                                private val remindContent: String? = null) {

    private val dialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.version_update_remind_title))
            // A null or empty remindContent falls back to the default text, while a
            // whitespace-only value is shown as given.
            setContent(if (null == remindContent || remindContent.isEmpty()) getAppString(R.string.version_update_remind_default) else remindContent)
            setConfirmText(getAppString(R.string.device_setting_upgrade_later_upgrade))
            setShowConfirm(true)
            setShowCancel(false)
        }
    }

    fun show() {
        // With a null manager nothing is shown and the dialog is never built.
        fragmentManager?.let {
            dialog.show(it)
        }
    }
}
