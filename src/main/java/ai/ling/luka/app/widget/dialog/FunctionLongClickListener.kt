/*
 * Adapts a lambda to View.OnLongClickListener and returns its Boolean unchanged; true marks the
 * long click consumed.
 */
package ai.ling.luka.app.widget.dialog

import android.view.View

class FunctionLongClickListener(
    private val handler: (view: View?) -> Boolean
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return handler(v)
    }
}
