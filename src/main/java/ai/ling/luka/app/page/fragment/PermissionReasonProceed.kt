/*
 * Zero-argument callback that continues the wrapped PermissionsDispatcher request when invoked.
 */
package ai.ling.luka.app.page.fragment

import permissions.dispatcher.PermissionRequest

internal class PermissionReasonProceed(private val request: PermissionRequest) : Function0<Unit> {
    override fun invoke() {
        request.proceed()
    }
}
