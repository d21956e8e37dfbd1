/*
 * Turns a lambda into View.OnClickListener that hands it each clicked view.
 */
package ai.ling.luka.app.view

import android.view.View

class ViewClickWrapper(private val callback: (v: View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(v)
    }
}
