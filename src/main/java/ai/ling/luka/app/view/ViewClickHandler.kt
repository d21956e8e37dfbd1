/*
 * Wraps a lambda as View.OnClickListener, forwarding every clicked view to it.
 */
package ai.ling.luka.app.view

import android.view.View

class ViewClickHandler(private val callback: (v: View?) -> Unit): View.OnClickListener {
    override fun onClick(v: View?) {
        callback(v)
    }
}
