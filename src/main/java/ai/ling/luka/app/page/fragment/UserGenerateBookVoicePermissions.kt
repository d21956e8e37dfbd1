/*
 * Controls RECORD_AUDIO access for UserGenerateBookVoiceFragment. requestAudioPermission calls the
 * grant callback when the permission is held, shows a rationale with a VoicePermissionCallback
 * when one is due, and otherwise asks the system under request code 16. handlePermissionResult
 * acts only on code 16.
 */
package ai.ling.luka.app.page.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

object UserGenerateBookVoicePermissions {
    /** 录音权限 */
    @JvmStatic
    val AUDIO_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

    @JvmStatic
    fun requestAudioPermission(fragment: UserGenerateBookVoiceFragment) = with(fragment) {
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *AUDIO_PERMISSIONS)) {
            onAudioPermissionGranted()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *AUDIO_PERMISSIONS)) {
            showAudioPermissionRationale(VoicePermissionCallback(this))
        } else {
            requestPermissions(AUDIO_PERMISSIONS, 16)
        }
    }

    @JvmStatic
    fun handlePermissionResult(
        fragment: UserGenerateBookVoiceFragment,
        requestCode: Int,
        grantResults: IntArray
    ) = with(fragment) {
        when (requestCode) {
            16 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    onAudioPermissionGranted()
                } else {
                    // After a denial, no rationale means the user chose never to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *AUDIO_PERMISSIONS)) {
                        showAudioPermissionNeverAskDialog()
                    } else {
                        onAudioPermissionDenied()
                    }
                }
            }
            else -> Unit
        }
    }
}
