package ai.ling.luka.app.page.fragment

import ed.b_2

internal class PermissionReasonProceed(private val request: b_2) : Function0<Unit> {
    override fun invoke() {
        // Counterpart of PermissionReasonCancel, calling proceed() on the same request type.
        request.proceed()
    }
}
