/*
 * Asks for the camera permission for book scanning and routes the outcome. When the permission is
 * granted, onCameraPermissionGranted runs, either at once or after the system dialog returns
 * request code 12.
 */
package ai.ling.luka.app.page.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CAMERA = 12

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

internal fun ScanBookActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when(requestCode) {
        REQUEST_CAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onCameraPermissionGranted()
            } else {
                // After a denial, no rationale means the user chose not to be asked again, so the
                // never-ask dialog is shown; otherwise onCameraPermissionDenied runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                    showCameraNeverAskDialog()
                } else {
                    onCameraPermissionDenied()
                }
            }
        }
    }
}

internal fun ScanBookActivity.requestCameraPermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        onCameraPermissionGranted()
    } else {
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_CAMERA)
    }
}
