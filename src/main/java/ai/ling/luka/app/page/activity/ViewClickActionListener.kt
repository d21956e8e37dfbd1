/*
 * Turns a lambda that takes the clicked view into a View.OnClickListener.
 */
package ai.ling.luka.app.page.activity

import android.view.View

class ViewClickActionListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
