/*
 * Turns a lambda into a View.OnClickListener that receives the clicked view.
 */
package ai.ling.luka.app.widget.dialog

import android.view.View

class ViewClickAdapter(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.invoke(view)
    }
}
