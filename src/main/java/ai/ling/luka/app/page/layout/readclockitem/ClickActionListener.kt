/*
 * Adapts a lambda to View.OnClickListener, handing each clicked view to it.
 */
package ai.ling.luka.app.page.layout.readclockitem

import android.view.View

class ClickActionListener(private val action: (view: View) -> Unit) : View.OnClickListener{
    override fun onClick(view: View) {
        action(view)
    }
}
