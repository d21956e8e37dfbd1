/*
 * Controls RECORD_AUDIO access for UserGenerateBookComplianceVoiceFragment. requestAudioPermission
 * starts recording when the permission is held, shows the fragment's reason dialog when a
 * rationale is due, and otherwise asks the system under request code 14. handlePermissionResult
 * acts only on code 14.
 */
package ai.ling.luka.app.page.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

object UserGenerateBookComplianceVoicePermissions {
    /** 录音权限 */
    @JvmStatic
    val AUDIO_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

    @JvmStatic
    fun requestAudioPermission(fragment: UserGenerateBookComplianceVoiceFragment) = with(fragment) {
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *AUDIO_PERMISSIONS)) {
            startRecord()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *AUDIO_PERMISSIONS)) {
            showPermissionReasonDialog(ComplianceVoicePermissionCallback(this))
        } else {
            requestPermissions(AUDIO_PERMISSIONS, 14)
        }
    }

    @JvmStatic
    fun handlePermissionResult(
        fragment: UserGenerateBookComplianceVoiceFragment,
        requestCode: Int,
        grantResults: IntArray
    ) = with(fragment) {
        when (requestCode) {
            14 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    startRecord()
                } else {
                    // A false flag after a denial marks never-ask-again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *AUDIO_PERMISSIONS)) {
                        onNeverAskAgain()
                    } else {
                        onPermissionDenied()
                    }
                }
            }
            else -> Unit
        }
    }
}
