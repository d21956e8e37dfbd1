/*
 * Gets storage read and write permission for the voice page, with a reason-dialog step that the
 * other permission files here lack. When permission is missing but the system allows a rationale,
 * the dialog's callback decides what happens. Proceeding issues the request with code 15, and
 * cancelling exits the page. A result for code 15 shows the voice fragment on success.
 */
package ai.ling.luka.app.page.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

private const val REQUEST_STORAGE = 15

val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

internal fun UserGenerateBookVoiceActivity.requestStoragePermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
        showVoiceFragment()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
        showPermissionReasonDialog(PermissionReasonCallback(this))
    } else {
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_STORAGE)
    }
}

internal fun UserGenerateBookVoiceActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showVoiceFragment()
            } else {
                // A denial with no rationale left only shows a toast and does not call
                // exitOnPermissionDenied, unlike the rationale case.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
                    showNoStoragePermissionToast()
                } else {
                    exitOnPermissionDenied()
                }
            }
        }
    }
}

/**
 * 说明权限用途的弹窗之后：继续则发起权限申请，取消则按拒绝处理
 */
private class PermissionReasonCallback(target: UserGenerateBookVoiceActivity) : PermissionRequest {

    /**
     * Held weakly so a pending dialog does not keep the activity alive; once the activity is
     * collected, proceed and cancel do nothing.
     */
    private val activityRef = WeakReference(target)

    override fun proceed() {
        activityRef.get()?.let {
            ActivityCompat.requestPermissions(it, STORAGE_PERMISSIONS, REQUEST_STORAGE)
        }
    }

    override fun cancel() {
        activityRef.get()?.exitOnPermissionDenied()
    }
}
