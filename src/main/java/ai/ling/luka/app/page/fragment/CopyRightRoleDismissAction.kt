/*
 * Dismisses the given dialog when invoked, leaving the page and its activity open.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class CopyRightRoleDismissAction(private val dialog: CenterCommonDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }

}
