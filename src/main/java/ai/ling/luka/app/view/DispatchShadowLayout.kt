/*
 * Marks itself pressed from its own touch events, from down until up or cancel, before normal
 * dispatch.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.view.MotionEvent

/**
 * 带阴影的容器，按下时把按压状态传给内容（整张卡片一起显示按下效果）
 */
class DispatchShadowLayout(context: Context) : ShadowLayout(context) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> isPressed = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Replaces the default pass-down: every direct child takes the state, with no filtering.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        for (i in 0 until childCount) getChildAt(i).isPressed = pressed
    }
}
