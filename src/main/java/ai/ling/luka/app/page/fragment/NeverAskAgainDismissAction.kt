/*
 * Dismisses the dialog, then finishes its activity; requireActivity throws if the dialog is
 * detached.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class NeverAskAgainDismissAction(private val dialog: CenterCommonDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        dialog.requireActivity().finish()
    }

}
