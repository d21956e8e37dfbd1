/*
 * Stops an AppBarLayout from collapsing or expanding while locked. Each override refuses the
 * gesture before the stock AppBarLayout behavior sees it. When unlocked, every call goes straight
 * through to that behavior.
 */
package ai.ling.luka.app.widget.behavior

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * 可锁定的 AppBar 行为：锁定后标题栏不再随滚动或拖动折叠
 */
class LockableAppBarBehavior : AppBarLayout.Behavior() {

    private var locked = false

    fun setLocked(lock: Boolean) {
        locked = lock
    }

    /**
     * Returning false means the app bar takes no part in the nested scroll, so it stays put while
     * the list scrolls.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View,
        target: View, nestedScrollAxes: Int, type: Int
    ): Boolean = !locked && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        !locked && super.onInterceptTouchEvent(parent, child, ev)

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        !locked && super.onTouchEvent(parent, child, ev)
}
