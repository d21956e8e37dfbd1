/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes it the clicked view.
 */
package ai.ling.luka.app.widget.microchat

import android.view.View

class FunctionClickListener(private val action: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        action(v)
    }
}
