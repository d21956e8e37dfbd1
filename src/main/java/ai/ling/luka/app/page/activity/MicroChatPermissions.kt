/*
 * Runs MicroChatActivity's two permission requests: code 7 covers storage plus recording, and code
 * 8 covers recording alone. Each request function opens or reloads the chat fragment at once when
 * everything is already held, and otherwise asks the system. onPermissionsResult must then receive
 * the answer and, by the same code, shows or reloads the fragment on a grant or closes the
 * activity on a denial.
 */
package ai.ling.luka.app.page.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Also holds RECORD_AUDIO, so a single code 7 grant covers both writing and recording.
 */
private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
)

private val audioPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO
)

/**
 * 动态授权请求回调。
 */
fun MicroChatActivity.onPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Codes 7 and 8 must match those passed by the request functions below, and any other code is
    // ignored.
    when (requestCode) {
        // 存储与录音权限请求
        7 -> {
            // 获得权限
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showChatFragment()
            }
            // 拒绝，不再提示
            else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                closeWithNotice()
            }
            // 其他（拒绝）
            else {
                dismissActivity()
            }
        }
        // 录音权限请求
        8 -> {
            // 获得权限
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                reloadChatFragment()
            }
            // 拒绝，不再提示
            else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *audioPermissions)) {
                closeWithToast()
            }
            // 其他（拒绝）
            else {
                closeActivity()
            }
        }
        else -> {
            // 忽略
        }
    }
}

fun MicroChatActivity.requestAudioPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *audioPermissions)) {
        reloadChatFragment()
    } else {
        ActivityCompat.requestPermissions(this, audioPermissions, 8)
    }
}

fun MicroChatActivity.requestStoragePermission() {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        showChatFragment()
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, 7)
    }
}
