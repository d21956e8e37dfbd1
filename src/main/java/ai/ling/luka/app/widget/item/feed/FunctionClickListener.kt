/*
 * Passes each click, and its possibly null view, to handler.
 */
package ai.ling.luka.app.widget.item.feed

import android.view.View

class FunctionClickListener(
    private val handler: (View?) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler(v)
    }
}
