/*
 * Closes the dialog, then finishes the activity hosting it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class DismissAndFinishAction(
    private val dialog: CenterCommonDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // requireActivity throws if the dialog has no activity at this point.
        dialog.requireActivity().finish()
    }
}
