package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ed.b_2

class PermissionReasonCancelAction(
    private val request: b_2,
        private val dialog: CenterCommonDialog
) : () -> Unit {

    override fun invoke() {
        // Cancels the pending request before finishing the host activity.
        request.cancel()
        dialog.requireActivity().finish()
    }

}
