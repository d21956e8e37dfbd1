/*
 * Has no content of its own and only shows a dialog about an unsupported feature. Cancel finishes
 * the activity, while confirm shows a toast and leaves the activity open.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class FeatureNotSupportedActivity : BaseActivity() {

    override fun start() {
        super.start()
        CenterCommonDialog().also {
            it.setDismissOnActionValue(false)
            it.setTitle(it.getAppString(R.string.toast_dlckb))
            it.setContent(it.getAppString(R.string.toast_qwjsyhqgzhpt))
            it.setCancelText(it.getAppString(R.string.exit))
            it.setConfirmText(it.getAppString(R.string.toast_cx))
            // Only this cancel path closes the activity.
            it.setOnCancelClick {
                finish()
            }
            // Confirm repeats the dialog's content text as a toast and does not finish the
            // activity.
            it.setOnConfirmClick {
                ToastUtils.showDefault(getAppString(R.string.toast_qwjsyhqgzhpt))
            }
        }.showDialog(this@FeatureNotSupportedActivity.supportFragmentManager)
    }
}
