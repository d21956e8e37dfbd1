/*
 * When invoked, switches a FormView between hidden and visible password input, so the right
 * button's label always offers the opposite of the current state.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.stringRes
import ai.ling.luka.app.view.FormView

class PasswordToggleAction(private val view: FormView): () -> Unit {
    override fun invoke() {
        // Any input type other than the password type counts as visible, so the next tap hides it.
        if (view.inputType == view.passwordType) {
            view.inputType = view.visibleType
            // The typeface is set again after the input type changes, because changing an Android
            // text field's input type can reset its typeface.
            view.editTypeface = getTypeface()
            view.rightButtonText = view.stringRes(R.string.input_wifi_info_button_hide_password)
        } else {
            view.inputType = view.passwordType
            view.editTypeface = getTypeface()
            view.rightButtonText = view.stringRes(R.string.input_wifi_info_button_show_password)
        }
    }
}
