/*
 * Dismisses the given dialog when invoked, with no other effect.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class QuitEditingDialogAction(private val dialog: CenterCommonDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
