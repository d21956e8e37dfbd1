/*
 * Runs the storage permission flow for UserGenerateBookComplianceVoiceActivity.
 * requestVoicePermissions shows the voice fragment at once if both permissions are held, goes
 * through a rationale dialog when Android asks for one, and otherwise requests them directly. The
 * system's answer must be passed to onVoicePermissionsResult, which matches it by
 * REQ_CODE_COMPLIANCE_VOICE.
 */
package ai.ling.luka.app.page.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val permissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/**
 * Exposes the private array so ComplianceVoicePermissionCallback requests exactly the same set.
 */
fun getPermissions() = permissions


fun UserGenerateBookComplianceVoiceActivity.requestVoicePermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        showVoiceFragment()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        val callback = ComplianceVoicePermissionCallback(this)
        showPermissionReasonDialog(callback)
    } else {
        ActivityCompat.requestPermissions(this, permissions, REQ_CODE_COMPLIANCE_VOICE)
    }
}

fun UserGenerateBookComplianceVoiceActivity.onVoicePermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQ_CODE_COMPLIANCE_VOICE -> {
            // 获得权限
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showVoiceFragment()
            }
            // 拒绝，不再提示
            else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                showNoStoragePermissionToast()
            }
            // 其他（拒绝）
            else {
                exitOnPermissionDenied()
            }
        }
        else -> {
            // 忽略
        }
    }
}

const val REQ_CODE_COMPLIANCE_VOICE = 13
