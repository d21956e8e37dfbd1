/*
 * Turns a two-argument lambda into a View.OnFocusChangeListener, forwarding the view and its new
 * focus state on every change.
 */
package ai.ling.luka.app.view.titlebar

import android.view.View

class FocusChangeFunctionAdapter(
    private val function: (View?, Boolean) -> Unit
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        function.invoke(v, hasFocus)
    }
}
