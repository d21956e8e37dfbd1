/*
 * Lets a rationale dialog resume or abandon the storage request: proceed asks the system under
 * REQ_CODE_COMPLIANCE_VOICE, and cancel makes the activity exit.
 */
package ai.ling.luka.app.page.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * 权限申请回调。
 */
internal class ComplianceVoicePermissionCallback(target: UserGenerateBookComplianceVoiceActivity) : PermissionRequest {

    /**
     * Held weakly so a dialog that outlives the activity cannot keep it alive; once it is gone,
     * both calls do nothing.
     */
    private val activityRef = WeakReference(target)

    override fun proceed() {
        activityRef.get()?.let {
            ActivityCompat.requestPermissions(it, getPermissions(), REQ_CODE_COMPLIANCE_VOICE)
        }
    }

    override fun cancel() {
        activityRef.get()?.exitOnPermissionDenied()
    }
}
