/*
 * Wraps a lambda as View.OnLongClickListener, returning its Boolean as onLongClick's result.
 */
package ai.ling.luka.app.view.item.im

import android.view.View

class ImLongClickListener(private val callback: (v: View) -> Boolean) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return callback.invoke(v)
    }
}
