/*
 * Zero-argument callback that cancels the wrapped PermissionsDispatcher request when invoked.
 */
package ai.ling.luka.app.page.fragment

import permissions.dispatcher.PermissionRequest

internal class PermissionReasonCancel(private val request: PermissionRequest) : Function0<Unit> {
    override fun invoke() {
        request.cancel()
    }
}
