/*
 * Asks for the camera permission for the cover page and routes the outcome. When the permission is
 * granted, the cover fragment is shown, either at once or after the system dialog returns request
 * code 17.
 */
package ai.ling.luka.app.page.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CAMERA = 17

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

internal fun UserGenerateDalteNixCoverActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCoverFragment()
            } else {
                // After a denial, no rationale means the user chose not to be asked again, so
                // onNeverAskCamera runs; otherwise the cover page exits.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                    onNeverAskCamera()
                } else {
                    exitCoverPage()
                }
            }
        }
    }
}

internal fun UserGenerateDalteNixCoverActivity.requestCameraPermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        showCoverFragment()
    } else {
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_CAMERA)
    }
}
