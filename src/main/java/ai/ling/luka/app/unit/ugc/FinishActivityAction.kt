/*
 * Finishes the activity hosting the given dialog; does nothing if the dialog has no activity.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class FinishActivityAction(private val dialog: CenterCommonDialog) : () -> Unit {
    override fun invoke() {
        dialog.activity?.finish()
    }
}
