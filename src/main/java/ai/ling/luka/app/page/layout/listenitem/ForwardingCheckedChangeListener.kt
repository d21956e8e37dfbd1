/*
 * Checked-change listener that hands the button and its new checked state straight to the given
 * action lambda.
 */
package ai.ling.luka.app.page.layout.listenitem

import android.widget.CompoundButton

class ForwardingCheckedChangeListener(private val action: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(button: CompoundButton, checked: Boolean) = action(button, checked)
}
