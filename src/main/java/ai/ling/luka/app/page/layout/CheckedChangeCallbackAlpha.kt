/*
 * Wraps a lambda as a checked-change listener, forwarding the button and its new checked state on
 * every change.
 */
package ai.ling.luka.app.page.layout

import android.widget.CompoundButton

class CheckedChangeCallbackAlpha(private val callback: (CompoundButton?, Boolean) -> Unit?): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton?, checked: Boolean) {
        callback(btn, checked)
    }
}
