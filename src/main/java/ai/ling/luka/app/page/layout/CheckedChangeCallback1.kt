/*
 * Wraps a lambda as a checked-change listener, passing the button and its new state; results are
 * discarded.
 */
package ai.ling.luka.app.page.layout

import android.widget.CompoundButton

class CheckedChangeCallback1(private val action: (CompoundButton, Boolean) -> Any)
    : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        action(buttonView, isChecked)
    }
}
