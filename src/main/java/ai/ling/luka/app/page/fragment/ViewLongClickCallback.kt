/*
 * Long-click listener backed by a lambda; its boolean is returned as-is, with true meaning the
 * long click was consumed.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ViewLongClickCallback(private val callback: (View) -> Boolean): View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return callback.invoke(v)
    }
}
