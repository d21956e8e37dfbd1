/*
 * Relays the rationale choice to a weakly held fragment: proceed requests AUDIO_PERMISSIONS under
 * code 16, and cancel reports a denial. Neither does anything after the fragment is collected.
 */
package ai.ling.luka.app.page.fragment

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class VoicePermissionCallback(target: UserGenerateBookVoiceFragment) : PermissionRequest {
    private val fragmentRef = WeakReference(target)

    override fun cancel() {
        fragmentRef.get()?.onAudioPermissionDenied()
    }

    override fun proceed() {
        fragmentRef.get()
            ?.requestPermissions(UserGenerateBookVoicePermissions.AUDIO_PERMISSIONS, 16)
    }
}
