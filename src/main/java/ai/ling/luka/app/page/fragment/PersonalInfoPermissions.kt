/*
 * Asks for camera-related permissions for PersonalInfoFragment and routes the system's answer to
 * the fragment's callbacks. Each request method runs its grant callback at once when the
 * permissions are already held, and otherwise requests them under code 10 or 9.
 * handlePermissionResult must receive that same code and calls the same grant callback there, so
 * held and newly granted permissions end on one path. Any other code is ignored.
 */
package ai.ling.luka.app.page.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

object PersonalInfoPermissions {

    /** 拍照与存储权限 */
    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /** 仅相机权限 */
    private val CAMERA_PERMISSION = arrayOf(Manifest.permission.CAMERA)

    @JvmStatic
    fun PersonalInfoFragment.requestCameraAndStorage() {
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *CAMERA_PERMISSION)) {
            onCameraPermissionGranted()
        } else {
            requestPermissions(CAMERA_PERMISSION, 10)
        }
    }

    @JvmStatic
    fun PersonalInfoFragment.requestCamera() {
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *STORAGE_PERMISSIONS)) {
            onCameraAndStoragePermissionGranted()
        } else {
            requestPermissions(STORAGE_PERMISSIONS, 9)
        }
    }

    @JvmStatic
    fun PersonalInfoFragment.handlePermissionResult(
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Each branch checks the rationale against the array its own request used: code 10 against
        // CAMERA alone, and code 9 against CAMERA plus WRITE_EXTERNAL_STORAGE.
        when (requestCode) {
            10 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    onCameraPermissionGranted()
                } else {
                    // After a denial, a false rationale flag means never-ask-again was chosen, so
                    // the dialog branch runs instead of the rationale branch.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSION)) {
                        showCameraPermissionDeniedDialog()
                    } else {
                        showCameraPermissionRationale()
                    }
                }
            }
            9 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    onCameraAndStoragePermissionGranted()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
                        showCameraAndStorageDeniedDialog()
                    } else {
                        showCameraAndStorageRationale()
                    }
                }
            }
        }
    }
}
