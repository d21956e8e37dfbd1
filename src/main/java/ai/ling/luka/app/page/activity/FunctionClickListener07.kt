/*
 * Adapts a lambda to View.OnClickListener, passing the clicked view, possibly null, straight
 * through.
 */
package ai.ling.luka.app.page.activity

import android.view.View

class FunctionClickListener07(private val function: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function(v)
    }
}
