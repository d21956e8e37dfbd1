/*
 * Delegates each click on a view to the supplied lambda.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ViewClickDelegate(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}
