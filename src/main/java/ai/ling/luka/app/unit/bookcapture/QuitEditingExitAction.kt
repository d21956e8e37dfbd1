/*
 * Dismisses the dialog, then finishes its host activity if the dialog is still attached to one.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class QuitEditingExitAction(private val dialog: CenterCommonDialog): () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // 退出当前页面
        dialog.activity?.finish()
    }
}
