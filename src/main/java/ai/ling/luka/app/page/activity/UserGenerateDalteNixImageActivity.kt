/*
 * Entry screen for generating a picture book: it logs an analytics event, clears system-window
 * fitting on the content view's first child, may show a camera permission tip, and then requests
 * camera access. Each of the three public callbacks hides the permission tip first and then closes
 * the screen, offers the system settings, or attaches the fragment. Back presses never close the
 * screen directly; they only reset the fragment's layout.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixImageFragment
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import permissions.dispatcher.PermissionUtils
import app.settings.PreferenceStore

// 开始生成绘本的入口页面
class UserGenerateDalteNixImageActivity : BaseTransparentTitleActivity() {

    private val fragment by lazy { UserGenerateDalteNixImageFragment() }

    override fun start() {
        super.start()

        AnalysisManager.trackEvent(AnalysisEventPool2.GotoDalteNixRecordPage)

        findViewById<View>(android.R.id.content).let {
            val frameLayout = it as? ViewGroup
            frameLayout?.getChildAt(0)?.fitsSystemWindows = false
        }

        // The tip dialog shows only in the China region and only when PermissionUtils.hasSelfPermissions returns false for
        // CAMERA. The request below runs in every case.
        if (PreferenceStore.isChinaRegion()) {
            if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
                showPermissionTipsDialog(
                    message = getContextString(R.string.android_record_enroll_permission_hint),
                    tips = getContextString(R.string.android_record_enroll_permission_hint2)
                )
            }
        }

        // The result comes back through onRequestPermissionsResult, which hands it to
        // DalteNixImagePermissions.
        requestCameraPermissions()
    }

    fun onCameraPermissionDenied() {
        hidePermissionTip()
        finish()
    }

    fun onNeverAskCamera() {
        hidePermissionTip()
        // Cancel dismisses the dialog and finishes the activity. Confirm opens the general system
        // Settings screen but does not dismiss the dialog or finish the activity.
        val dialog = CenterCommonDialog().apply {
            setOnCancelClick {
                dismiss()
                finish()
            }

            setOnConfirmClick {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }

            title = getAppString(R.string.new_picture_permission_denied_title)
            content = getAppString(R.string.new_picture_permission_denied_hint)
            cancelText = getAppString(R.string.new_picture_permission_setting_cancel)
            confirmText = getAppString(R.string.new_picture_permission_setting_confirm)
        }

        dialog.show(supportFragmentManager)
    }

    fun resetFragment() {
        hidePermissionTip()
        // The fragment is a single lazy instance, so repeated calls hand the same object to
        // baseAddFragment.
        baseAddFragment(fragment)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so Back never finishes this activity.
        fragment.resetLayout()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the framework handling in super, only the request code and the grant results are
        // passed on to the two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

}
