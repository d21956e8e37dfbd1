/*
 * Asks for camera permission before showing the book scanner. start calls
 * requestCameraPermissions, and the system result is forwarded to a two-argument
 * onRequestPermissionsResult. Three public callbacks handle the outcomes: one shows the scanner
 * fragment, one finishes with a toast, and one offers the app settings page.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.ScanBookFragment
import ai.ling.luka.app.presenter.DalteNixPresenter
import ai.ling.luka.app.view.ToastUtils
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 扫描绘本条码（ISBN）录制自己的绘本：先取得相机权限
 */
class ScanBookActivity : BaseTransparentTitleActivity() {

    override fun start() {
        super.start()
        requestCameraPermissions()
    }

    /**
     * The base handling runs first; then the request code and grant results go to the two-argument
     * overload.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun onCameraPermissionGranted() {
        // The presenter is created with the fragment and is not stored by the activity.
        showFragment(ScanBookFragment().also { DalteNixPresenter(it) })
    }

    /**
     * Without the camera the scanner cannot be shown, so the activity closes after the toast.
     */
    fun onCameraPermissionDenied() {
        ToastUtils.show(getContextString(R.string.noCameraPermissionTip))
        finish()
    }

    /**
     * 不再询问时只能去系统设置里打开相机权限
     */
    fun showCameraNeverAskDialog() {
        // Both buttons finish the activity. The settings button first opens this app's details
        // page, where the camera permission can be switched on.
        showTipDialog(
            getContextString(R.string.noCameraPermissionTip),
            getContextString(R.string.ai_ling_luka_authorization_camera_title),
            false,
            getContextString(R.string.button_text_settings),
            true,
            getContextString(R.string.cancel),
            {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                finish()
            },
            { finish() }
        )
    }
}
