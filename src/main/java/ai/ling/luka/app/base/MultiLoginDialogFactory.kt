/*
 * A dialog supplier that returns a new CenterCommonDialog on every call, so no instance is shared.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

internal object MultiLoginDialogFactory : () -> CenterCommonDialog {
    override fun invoke(): CenterCommonDialog {
        return CenterCommonDialog()
    }
}
