/*
 * Wraps a lambda taking the clicked view as a click listener; the lambda's result is dropped.
 */
package ai.ling.luka.app.widget.item

import android.view.View

class FunctionClickListener3(private val function: (View?) -> Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        function(view)
    }

}
