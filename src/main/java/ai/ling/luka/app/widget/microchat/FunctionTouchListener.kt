/*
 * Adapts a lambda to View.OnTouchListener, passing it the view and the motion event and returning
 * its handled result.
 */
package ai.ling.luka.app.widget.microchat

import android.view.MotionEvent
import android.view.View

class FunctionTouchListener(private val action: (View, MotionEvent) -> Boolean) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return action(v, event)
    }

}
