/*
 * Gates the Wi-Fi input screen on location permission. checkLocationPermission either shows the
 * input fragment at once or asks for both location permissions. The activity's permission callback
 * must then pass the result to onRequestPermissionsResult, which shows the input fragment or the
 * denial notice.
 */
package ai.ling.luka.app.page.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * 输入 Wi-Fi 前的定位权限（扫描 Wi-Fi 需要）：已有权限或授权后显示输入页，拒绝时提示去设置
 */
object LocationPermissionHelper {

    private const val REQUEST_LOCATION = 6

    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun checkLocationPermission(activity: InputWifiActivity) {
        if (PermissionUtils.hasSelfPermissions(activity, *LOCATION_PERMISSIONS)) {
            activity.showInputFragment()
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION)
        }
    }

    fun onRequestPermissionsResult(activity: InputWifiActivity, requestCode: Int, grantResults: IntArray) {
        // Results for any other request code belong to other requests and are ignored.
        if (requestCode != REQUEST_LOCATION) {
            return
        }
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            activity.showInputFragment()
        } else {
            activity.showCoarseLocationDenied()
        }
    }
}
