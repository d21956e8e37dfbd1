/*
 * Runs the permission chain before Bluetooth pairing. start asks for the scan permissions on
 * Android 12 (API 31) and later, or for the legacy Bluetooth permissions otherwise. Either grant
 * moves on to the location request, and granting location shows the pairing fragment. Any denial
 * shows a toast and closes the page. A "never ask again" answer shows a dialog that can open the
 * app's system settings.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.BluetoothPairingFragment
import ai.ling.luka.app.view.ToastUtils
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 蓝牙配对：先取得蓝牙（Android 12 起为扫描、连接）与定位权限，再搜索并配对设备
 */
class BluetoothPairingActivity : BaseActivity() {

    override fun start() {
        super.start()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestBluetoothScanPermissions()
        } else {
            requestLegacyBluetoothPermissions()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards requestCode and grantResults to the two-argument overload after the platform
        // handling.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun onBluetoothScanPermissionGranted() = requestLocationPermission()

    fun onLegacyBluetoothPermissionGranted() = requestLocationPermission()

    fun onLocationPermissionGranted() = showFragment(BluetoothPairingFragment())

    fun onBluetoothScanPermissionDenied() = deny(R.string.text_bluetooth_location_permission_title)

    fun onLegacyBluetoothPermissionDenied() = deny(R.string.text_bluetooth_location_permission_title)

    fun onLocationPermissionDenied() = deny(R.string.string_location_need_auth)

    fun showBluetoothScanNeverAskDialog() = showNeverAskDialog(R.string.ai_ling_luka_authorization_bluetooth_title)

    fun showLegacyBluetoothNeverAskDialog() = showNeverAskDialog(R.string.ai_ling_luka_authorization_bluetooth_title)

    fun showLocationNeverAskDialog() = showNeverAskDialog(R.string.bridge_need_auth_location)

    /**
     * Toasts the reason and finishes, so a denial ends the pairing flow.
     */
    private fun deny(message: Int) {
        ToastUtils.show(getContextString(message))
        finish()
    }

    /**
     * 不再询问时只能去系统设置里打开权限
     */
    private fun showNeverAskDialog(message: Int) {
        // The message is followed by the title, two boolean options, the settings button and the
        // cancel button, then the confirm and cancel actions. Both actions finish the activity.
        showTipDialog(
            getContextString(message),
            getContextString(R.string.text_bluetooth_location_permission_title),
            false,
            getContextString(R.string.button_text_settings),
            true,
            getContextString(R.string.cancel),
            {
                // Opens this app's details page in system settings, where the permission can be
                // granted by hand.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                finish()
            },
            { finish() }
        )
    }
}
