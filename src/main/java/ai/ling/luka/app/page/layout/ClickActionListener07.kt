/*
 * Wraps a lambda as a click listener and passes each clicked view to it.
 */
package ai.ling.luka.app.page.layout

import android.view.View

class ClickActionListener07(private val action: (view: View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        this.action(v)
    }
}
