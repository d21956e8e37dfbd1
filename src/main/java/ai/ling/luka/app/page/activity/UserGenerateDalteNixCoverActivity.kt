/*
 * Opens the cover capture fragment behind a camera permission request. onInitPage stops the
 * content root's first child from fitting system windows, may show a permission tip, and always
 * starts the camera request. The public methods handle the outcome: finish, show the fragment, or,
 * when the user has chosen never to be asked again, show the fragment with a dialog offering
 * system settings or exit. Permission results are forwarded to a two-argument
 * onRequestPermissionsResult.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixCoverFragment
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import app.settings.PreferenceStore
import permissions.dispatcher.PermissionUtils
import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

class UserGenerateDalteNixCoverActivity : BaseTransparentTitleActivity() {
    private val fragment: UserGenerateDalteNixCoverFragment by lazy {
        UserGenerateDalteNixCoverFragment()
    }

    override fun onInitPage() {
        super.onInitPage()
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.fitsSystemWindows = false

        // The tip appears only in the China region without camera permission; the request below
        // runs in every case.
        if (PreferenceStore.isChinaRegion &&
            !PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA))
        {
            showPermissionTip(getContextString(R.string.noCameraPermissionTip),
                getContextString(R.string.userGenerateBookCoverCameraPermissionPrepareAlertTitle))
        }
        requestCameraPermissions()
    }

    fun exitCoverPage() {
        dismissLoading()
        finish()
    }

    /**
     * Shows the fragment before the dialog, so the page behind the dialog is not empty. A new
     * dialog is built on each call.
     */
    fun onNeverAskCamera() {
        dismissLoading()
        showFragment(fragment)

        CenterCommonDialog().apply {
            // Cancel closes the dialog and the activity together.
            setOnCancelClick {
                this.dismiss()
                finish()
            }
            setOnConfirmClick {
                // Opens the general system settings screen; the dialog itself is not dismissed
                // here.
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            setTitle(getAppString(R.string.userGenerateBookCoverCameraPermissionDeniedAlertTitle))
            setContent(getAppString(R.string.userGenerateBookCoverCameraPermissionDeniedAlertContent))
            setCancelText(getAppString(R.string.userGenerateBookCoverCameraPermissionDeniedAlertCancel))
            setConfirmText(getAppString(R.string.userGenerateBookCoverCameraPermissionDeniedAlertConfirm))
        }.show(supportFragmentManager)
    }

    fun showCoverFragment() {
        dismissLoading()
        showFragment(fragment)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resolves to the two-argument overload, not to this override, and forwards only the
        // request code and grant results.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
