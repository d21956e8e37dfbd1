/*
 * A no-argument callback that dismisses the dialog it was built with when invoked.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

/**
 * 关闭 [dialog]。
 */
internal class PushSwitchDismissAction(private val dialog: CenterCommonDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
