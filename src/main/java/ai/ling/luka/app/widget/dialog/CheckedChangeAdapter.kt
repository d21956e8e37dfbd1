/*
 * Wraps a Kotlin lambda as a CompoundButton checked-change listener, passing the button and its
 * new checked state through unchanged.
 */
package ai.ling.luka.app.widget.dialog

import android.widget.CompoundButton

class CheckedChangeAdapter(private val callback: (CompoundButton, Boolean) -> Unit) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        callback.invoke(button, isChecked)
    }
}
