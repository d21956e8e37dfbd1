/*
 * Turns a view's position on screen and its current size into a Rect in screen pixels.
 */
package ai.ling.skel.utils

import android.graphics.Rect
import android.view.View

object ViewUtils {

    /**
     * 视图在屏幕上的区域
     */
    fun getViewRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
