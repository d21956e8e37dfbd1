/*
 * Touch handler that always returns true, so every event counts as consumed.
 */
package ai.ling.luka.app.widget

import android.view.MotionEvent
import android.view.View

object ConsumeAllTouches : Function2<View, MotionEvent, Boolean> {
    override fun invoke(v: View, evt: MotionEvent): Boolean = true
}
