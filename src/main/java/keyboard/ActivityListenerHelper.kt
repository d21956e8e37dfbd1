/*
 * Watches the window's layout passes and compares the decor view's height with its visible frame
 * to tell when the soft keyboard opens or closes, calling the listener once for each change.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * 监听页面软键盘的弹出与收起：可见区域比根视图矮出屏高的 15% 以上即视为键盘弹出，高度为差值
 */
class ActivityListenerHelper(private val activity: Activity) {

    interface KeyboardHeightListener {
        fun onKeyboardShown(height: Int)

        fun onKeyboardHidden(height: Int)
    }

    fun addKeyboardHeightListener(listener: KeyboardHeightListener) {
        val root = activity.window.decorView
        // Kept per listener, so only a change of state is reported, not every layout pass.
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            // For example, with a root of 2000 px and a visible bottom of 1200, the height is 800,
            // which is over 300 (15 %), so the keyboard counts as shown.
            val height = root.height - visible.bottom
            if (height > root.height * 0.15f) {
                if (!shown) {
                    shown = true
                    listener.onKeyboardShown(height)
                }
            } else if (shown) {
                shown = false
                listener.onKeyboardHidden(height)
            }
        })
    }
}
