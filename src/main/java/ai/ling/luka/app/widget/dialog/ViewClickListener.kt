/*
 * Adapts a click lambda into a View.OnClickListener and forwards the clicked view to it.
 */
package ai.ling.luka.app.widget.dialog

import android.view.View

class ViewClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.invoke(view)
    }
}
