package ai.ling.luka.app.unit.commonscan

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The camera permission of the scanner. Without it the scanner still opens: a code can be read
 * from a gallery picture.
 */
object CommonScanHelper {

    private const val REQUEST_CAMERA = 1301

    fun setup(activity: CommonScanActivity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.showCommonScanFragment()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    fun handlePermissionResult(activity: CommonScanActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CAMERA) {
            return
        }
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            activity.reshowCommonScanFragment()
        } else {
            activity.showCommonScanFragmentAgain()
        }
    }
}
