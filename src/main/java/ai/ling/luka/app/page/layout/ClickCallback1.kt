/*
 * Adapts a lambda to View.OnClickListener; the lambda's result is discarded.
 */
package ai.ling.luka.app.page.layout

import android.view.View

class ClickCallback1(private val action: (View) -> Any)
    : View.OnClickListener {

    override fun onClick(view: View) {
        action(view)
    }
}
