/*
 * Adapts a lambda to TextView.OnEditorActionListener; the lambda's Boolean result is returned as
 * whether the editor action was handled.
 */
package ai.ling.luka.app.widget.microchat

import android.view.KeyEvent
import android.widget.TextView

class FunctionEditorActionListener(private val action: (TextView, Int, KeyEvent?) -> Boolean): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return action(v, actionId, event)
    }
}
