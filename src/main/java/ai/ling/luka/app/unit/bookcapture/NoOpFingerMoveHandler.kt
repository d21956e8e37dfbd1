/*
 * Finger-move callback that ignores each MotionEvent it is given.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.MotionEvent

private class NoOpFingerMoveHandler : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) = Unit
}
