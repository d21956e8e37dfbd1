/*
 * Wraps a lambda as a click listener that forwards the possibly null view unchanged.
 */
package ai.ling.luka.app.page.activity

import android.view.View

class FunctionClickListener20(private val function: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function(v)
    }
}
