/*
 * Extension functions gate saving a bitmap from QrCodeWifiDialog on WRITE_EXTERNAL_STORAGE:
 * requestSaveBitmap saves at once when granted, otherwise stores a QrCodePermissionCallback in the
 * file-level pendingCallback and requests with code 11. The dialog must forward its result to
 * onRequestPermissionsResult, which grants through that callback and clears it. pendingCallback is
 * one slot shared by every dialog, so a second request before a result replaces the first.
 */
@file:JvmName("QrCodePermissionHelper")

package ai.ling.luka.app.widget.dialog

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

val permissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private var pendingCallback: GrantableRequest? = null

fun QrCodeWifiDialog.requestSaveBitmap(context: Context, bitmap: Bitmap) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *permissions)) {
        // 已获得全部权限
        saveBitmapToGallery(context, bitmap)
    } else {
        pendingCallback = QrCodePermissionCallback(this, context, bitmap)
        requestPermissions(permissions, 11)
    }
}

fun QrCodeWifiDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        11 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // 允许访问外部存储
                pendingCallback?.grant()
            } else {
                // False here means the system shows no rationale, as after a "don't ask again"
                // denial, so onPreShow runs; otherwise onPreDismiss.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                    onPreShow()
                } else {
                    onPreDismiss()
                }
            }

            pendingCallback = null
        }
    }
}
