/*
 * A RelativeLayout that takes every touch away from its children while setIntercept(true) is in
 * effect.
 */
package ai.ling.luka.app.widget

import android.content.Context
import android.view.MotionEvent
import android.widget.RelativeLayout

class InterceptRelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    private var intercept = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = intercept

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }
}
