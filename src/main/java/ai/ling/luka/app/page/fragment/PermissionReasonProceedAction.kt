package ai.ling.luka.app.page.fragment

import ed.b_2

class PermissionReasonProceedAction(private val request: b_2) : () -> Unit {

    override fun invoke() {
        // Continues the pending request; no dialog is dismissed here.
        request.proceed()
    }

}
