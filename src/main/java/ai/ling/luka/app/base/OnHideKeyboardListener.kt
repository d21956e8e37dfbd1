/*
 * A touch callback that ignores both the nullable view and the MotionEvent.
 */
package ai.ling.luka.app.base

import android.view.MotionEvent
import android.view.View

internal object OnHideKeyboardListener : (View?, MotionEvent) -> Unit {
    override fun invoke(view: View?, event: MotionEvent) {
    }
}
