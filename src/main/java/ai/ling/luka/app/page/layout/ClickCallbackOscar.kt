/*
 * Wraps a lambda as a click listener, forwarding each clicked view unchanged.
 */
package ai.ling.luka.app.page.layout

import android.view.View

class ClickCallbackOscar(private val callback: (View?) -> Unit?): View.OnClickListener {
    override fun onClick(v: View?) {
        callback(v)
    }
}
