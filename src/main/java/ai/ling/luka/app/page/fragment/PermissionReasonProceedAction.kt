/*
 * Lets the pending permission request go ahead to the system permission prompt.
 */
package ai.ling.luka.app.page.fragment

import permissions.dispatcher.PermissionRequest

class PermissionReasonProceedAction(private val request: PermissionRequest) : () -> Unit {

    override fun invoke() {
        request.proceed()
    }

}
