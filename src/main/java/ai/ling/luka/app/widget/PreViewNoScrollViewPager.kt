/*
 * Scrolling starts disabled, so the pager ignores swipes until setScroll(true); while disabled,
 * both touch hooks return false and leave the events to parent views.
 */
package ai.ling.luka.app.widget

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that ignores touch input unless scrolling is enabled via [setScroll].
 */
class PreViewNoScrollViewPager :  ViewPager {

    private var scrollEnabled = false
    constructor(context: Context) : super(context) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Takes effect from the next touch event; setCurrentItem page changes don't depend on this
     * flag.
     */
    fun setScroll(scroll: Boolean){
        this.scrollEnabled = scroll
    }
}
