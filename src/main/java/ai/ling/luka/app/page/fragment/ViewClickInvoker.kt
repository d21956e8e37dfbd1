/*
 * Invokes the supplied lambda with the clicked view on every click.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ViewClickInvoker(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}
