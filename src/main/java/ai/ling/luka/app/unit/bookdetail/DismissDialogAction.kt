/*
 * Function object that dismisses the wrapped WheelSelectorDialog each time it is invoked.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.view.dialog.WheelSelectorDialog

internal class DismissDialogAction(private val dialog: WheelSelectorDialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
