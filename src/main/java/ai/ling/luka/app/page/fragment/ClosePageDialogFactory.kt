/*
 * Supplies a new, unconfigured CenterCommonDialog each time the factory object is invoked.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

object ClosePageDialogFactory : () -> CenterCommonDialog {
    override fun invoke(): CenterCommonDialog {
        return CenterCommonDialog()
    }
}
