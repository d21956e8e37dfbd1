/*
 * Adapts a lambda to View.OnLongClickListener; the lambda's Boolean result is the handled flag.
 */
package ai.ling.luka.app.widget.microchat

import android.view.View

class FunctionLongClickListener(private val action: (View) -> Boolean) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        return action(v)
    }
}
