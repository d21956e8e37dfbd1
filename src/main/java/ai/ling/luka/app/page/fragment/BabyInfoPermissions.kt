/*
 * Asks for camera-related permissions for BabyInfoFragment and routes the system's answer to the
 * fragment's callbacks. Each request method runs its grant callback directly when the permissions
 * are already held, and otherwise requests them under code 1 or 2. handlePermissionResult must
 * receive that same code and runs the same grant callback there, so held and newly granted
 * permissions share one path. Other codes are ignored.
 */
package ai.ling.luka.app.page.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

object BabyInfoPermissions {

    /** 拍照与存储权限 */
    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /** 仅相机权限 */
    private val CAMERA_PERMISSION = arrayOf(Manifest.permission.CAMERA)

    @JvmStatic
    fun BabyInfoFragment.requestCameraAndStorage() {
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *CAMERA_PERMISSION)) {
            cancelAvatarPicker()
        } else {
            requestPermissions(CAMERA_PERMISSION, 2)
        }
    }

    @JvmStatic
    fun BabyInfoFragment.requestCamera() {
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *STORAGE_PERMISSIONS)) {
            dismissAvatarPicker()
        } else {
            requestPermissions(STORAGE_PERMISSIONS, 1)
        }
    }

    @JvmStatic
    fun BabyInfoFragment.handlePermissionResult(
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Each branch tests the rationale against the array its request used: code 1 against
        // CAMERA plus WRITE_EXTERNAL_STORAGE, code 2 against CAMERA alone.
        when (requestCode) {
            1 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    dismissAvatarPicker()
                } else {
                    // No rationale after a denial means the user chose never to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
                        onNeverAskCamera()
                    } else {
                        closePage()
                    }
                }
            }
            2 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    cancelAvatarPicker()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSION)) {
                        onNeverAskCameraOnAndroid12()
                    } else {
                        closePageAfterAction()
                    }
                }
            }
        }
    }
}
