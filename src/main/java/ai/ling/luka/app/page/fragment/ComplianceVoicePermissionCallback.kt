/*
 * Relays the reason dialog's choice to a weakly held fragment: proceed requests AUDIO_PERMISSIONS
 * under code 14, and cancel reports a denial. Neither does anything once the fragment has been
 * collected.
 */
package ai.ling.luka.app.page.fragment

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ComplianceVoicePermissionCallback(target: UserGenerateBookComplianceVoiceFragment) :
    PermissionRequest {
    private val fragmentRef = WeakReference(target)

    override fun cancel() {
        fragmentRef.get()?.onPermissionDenied()
    }

    override fun proceed() {
        fragmentRef.get()
            ?.requestPermissions(UserGenerateBookComplianceVoicePermissions.AUDIO_PERMISSIONS, 14)
    }
}
