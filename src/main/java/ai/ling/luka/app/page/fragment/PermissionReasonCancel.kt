package ai.ling.luka.app.page.fragment

import ed.b_2

internal class PermissionReasonCancel(private val request: b_2) : Function0<Unit> {
    override fun invoke() {
        // Holds request strongly, unlike the close-page callbacks that use WeakReference.
        request.cancel()
    }
}
