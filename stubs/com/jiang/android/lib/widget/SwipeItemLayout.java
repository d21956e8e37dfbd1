// Stand-in for jiang IndexRecyclerView's SwipeItemLayout (com.jiang.android.lib, not served here): a row whose
// first child is the content and whose second child, a menu, is revealed by swiping the row to the left.
package com.jiang.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A swipeable row in this stub: the first child fills the row and every later child starts at its
 * right edge, while dragging left scrolls the row up to the second child's measured width.
 * Horizontal moves past the system touch slop are taken from the children. On release the row
 * animates through an OverScroller, open if scrolled past half that width and closed otherwise. A
 * release within the slop counts as a click, and setSwipeAble(false) closes the row and hands
 * touches back to FrameLayout.
 */
public class SwipeItemLayout extends FrameLayout {

    private final OverScroller scroller;
    private final int touchSlop;
    private boolean swipeAble = true;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
        if (!swipeAble) close();
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = i == 0 ? 0 : width;
            child.layout(x, 0, x + (i == 0 ? width : child.getMeasuredWidth()), child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!swipeAble) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(e.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!swipeAble) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (getScrollX() + lastX - e.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getScrollX() > menuWidth() / 2) open(); else close();
                if (Math.abs(e.getX() - downX) <= touchSlop) performClick();
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    private void open() {
        scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    public void close() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
