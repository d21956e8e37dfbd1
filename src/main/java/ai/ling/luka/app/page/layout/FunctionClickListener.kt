/*
 * Adapts a function into a View.OnClickListener that passes each clicked view to it.
 */
package ai.ling.luka.app.page.layout

import android.view.View

class FunctionClickListener(private val handler: (view: View?) -> Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler(v)
    }
}
