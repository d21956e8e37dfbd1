/*
 * Each call toggles a form field between masked and visible input, sets the edit typeface again,
 * and labels the right-hand button with the opposite action.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.widget.FormView

class PasswordToggleAction(private val formView: FormView) : () -> Unit {
    override fun invoke() {
        // Any input type other than passwordType counts as visible, so a field in some other type
        // is masked on the first call.
        if (formView.inputType == formView.passwordType) {
            formView.inputType = formView.visibleType
            // Changing an input type can alter an edit field's typeface, so it is set again after
            // each switch.
            formView.editTypeface = getTypeface()
            formView.rightButtonText = formView.getAppString(R.string.text_hide)
        } else {
            formView.inputType = formView.passwordType
            formView.editTypeface = getTypeface()
            formView.rightButtonText = formView.getAppString(R.string.text_show)
        }
    }
}
