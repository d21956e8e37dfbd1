/*
 * Touch listener that tracks horizontal swipes, storing the press position in a shared FloatRef
 * and comparing it on release.
 */
package ai.ling.luka.app.unit.bookdetail

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._RelativeLayout

internal class SwipeTouchListener(
        private val startX: Ref.FloatRef,
        private val layout: _RelativeLayout,
        private val fragment: BookDetailFragment
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.rawX
            }
            MotionEvent.ACTION_UP -> {
                val endX = event.rawX
                // A press at 300 and a release at 120 give a diff of 180.
                val diff = startX.element - endX
                // A leftward swipe is consumed when the fragment handles it
                if (diff > 0 && fragment.checkLastPage()) {
                    return true
                }
            }
        }
        // Returning false lets the view's own touch handling continue, including for ACTION_MOVE.
        return false
    }
}
