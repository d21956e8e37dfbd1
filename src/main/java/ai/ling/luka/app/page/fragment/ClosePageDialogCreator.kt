/*
 * Builds a new CenterCommonDialog on each call and returns it without any text or handlers set.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

object ClosePageDialogCreator : () -> CenterCommonDialog {

    override fun invoke(): CenterCommonDialog {
        val dialog = CenterCommonDialog()
        return dialog
    }

}
