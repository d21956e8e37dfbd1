/*
 * Adapts a lambda to View.OnClickListener, passing each clicked view through.
 */
package ai.ling.luka.app.view

import android.view.View

class ViewClickAdapter(private val callback: (v: View?) -> Unit): View.OnClickListener {
    override fun onClick(v: View?) {
        callback(v)
    }
}
