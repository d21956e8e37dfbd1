/*
 * Turns a (View?) -> Unit lambda into a click listener that forwards each clicked view.
 */
package ai.ling.luka.app.view.titlebar

import android.view.View

class ClickListenerAdapter(private val callback: (View?) -> Unit): View.OnClickListener {

    override fun onClick(view: View?) {
        callback(view)
    }
}
