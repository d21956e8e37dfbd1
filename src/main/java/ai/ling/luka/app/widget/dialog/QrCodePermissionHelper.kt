@file:JvmName("QrCodePermissionHelper")

package ai.ling.luka.app.widget.dialog

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import ed.a_2
import ed.c_2

val permissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/**
 * This is one file-level slot shared by every QrCodeWifiDialog, so a newer save request replaces
 * one that is still waiting.
 */
private var pendingCallback: a_2? = null

fun QrCodeWifiDialog.requestSaveBitmap(context: Context, bitmap: Bitmap) {
    if (c_2.b(requireActivity(), *permissions)) {
        // 已获得全部权限
        saveBitmapToGallery(context, bitmap)
    } else {
        pendingCallback = QrCodePermissionCallback(this, context, bitmap)
        // Request code 11 must match the branch in onRequestPermissionsResult and the code used in
        // QrCodePermissionCallback.proceed.
        requestPermissions(permissions, 11)
    }
}

fun QrCodeWifiDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        11 -> {
            if (c_2.f(*grantResults)) {
                // 允许访问外部存储
                pendingCallback?.a()
            } else {
                if (!c_2.e(this, *permissions)) {
                    onPreShow()
                } else {
                    onPreDismiss()
                }
            }

            // Cleared after every result for code 11, whether granted or not, so the bitmap is not
            // held afterwards.
            pendingCallback = null
        }
    }
}
