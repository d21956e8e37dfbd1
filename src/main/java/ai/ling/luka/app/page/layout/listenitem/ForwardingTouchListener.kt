/*
 * Click listener that passes each clicked view straight to the given action.
 */
package ai.ling.luka.app.page.layout.listenitem

import android.view.View

class ForwardingTouchListener(private val action: (View) -> Unit) : View.OnClickListener {
	override fun onClick(view: View) = action(view)
}
