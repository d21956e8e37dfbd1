/*
 * Turns a Kotlin function into an Android checked-change listener by passing it the button and its
 * new checked state; the function's return value is discarded.
 */
package ai.ling.luka.app.widget.item

import android.widget.CompoundButton

class FunctionCheckedChangeListener(private val function: (CompoundButton?, Boolean) -> Any) :
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        function(button, isChecked)
    }
}
