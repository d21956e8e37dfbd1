/*
 * Asks for the camera permission for the image page and routes the outcome. When the permission is
 * granted, resetFragment runs, either at once or after the system dialog returns request code 18.
 */
package ai.ling.luka.app.page.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CAMERA = 18

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

internal fun UserGenerateDalteNixImageActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                resetFragment()
            } else {
                // After a denial, no rationale means the user chose not to be asked again, so
                // onNeverAskCamera runs; otherwise onCameraPermissionDenied runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                    onNeverAskCamera()
                } else {
                    onCameraPermissionDenied()
                }
            }
        }
    }
}

internal fun UserGenerateDalteNixImageActivity.requestCameraPermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        resetFragment()
    } else {
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_CAMERA)
    }
}
