/*
 * Returns a new BottomDecisionDialog on each call, so instances are never reused.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.BottomDecisionDialog

object BottomDecisionDialogProvider: () -> BottomDecisionDialog {
    override fun invoke(): BottomDecisionDialog {
        return BottomDecisionDialog()
    }
}
