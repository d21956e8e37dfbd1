/*
 * Touch listener that closes the given PopupWindow on any touch event and consumes the event by
 * returning true.
 */
package ai.ling.luka.app.unit.bookdetail

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

internal class PopupDismissListener(private val window: PopupWindow) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        window.dismiss()
        return true
    }
}
