/*
 * Adapts a lambda to View.OnClickListener and hands it the clicked view unchanged.
 */
package ai.ling.luka.app.page.activity

import android.view.View

class FunctionClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        action(clickedView)
    }
}
