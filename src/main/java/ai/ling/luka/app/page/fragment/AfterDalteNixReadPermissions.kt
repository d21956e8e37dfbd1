/*
 * Gates image downloading in AfterDalteNixReadFragment on WRITE_EXTERNAL_STORAGE.
 * requestStoragePermission downloads at once when the permission is held, and otherwise asks the
 * system under request code 0. handlePermissionResult then routes the answer for that code to
 * downloading or to one of two denial handlers.
 */
package ai.ling.luka.app.page.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

object AfterDalteNixReadPermissions {

    private val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun AfterDalteNixReadFragment.requestStoragePermission() {
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *STORAGE_PERMISSIONS)) {
            downloadAllImages()
        } else {
            requestPermissions(STORAGE_PERMISSIONS, 0)
        }
    }

    @JvmStatic
    fun AfterDalteNixReadFragment.handlePermissionResult(
        requestCode: Int,
        grantResults: IntArray
    ) {
        when (requestCode) {
            0 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    downloadAllImages()
                } else {
                    // Checked after a denial, a false rationale flag means the user chose never to
                    // be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
                        onStoragePermissionNeverAskAgain()
                    } else {
                        onStoragePermissionDenied()
                    }
                }
            }
        }
    }
}
