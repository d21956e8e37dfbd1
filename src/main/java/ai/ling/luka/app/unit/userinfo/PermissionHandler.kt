package ai.ling.luka.app.unit.userinfo

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The camera permission for taking the avatar picture: asked for when missing, the picture is
 * taken once it is granted
 */
object PermissionHandler {

    private const val REQUEST_CAMERA = 1201

    fun checkCamera(fragment: UserInfoFragment) {
        val context = fragment.context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.releaseHeader()
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    fun onResult(fragment: UserInfoFragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            fragment.releaseHeader()
        }
    }
}
