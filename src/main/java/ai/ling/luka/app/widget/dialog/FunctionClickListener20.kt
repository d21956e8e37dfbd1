/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked, possibly null view.
 */
package ai.ling.luka.app.widget.dialog

import android.view.View

class FunctionClickListener20(
    private val handler: (view: View?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler(v)
    }
}
