/*
 * Makes a grid RecyclerView stop scrolling with a whole row or column aligned to its start edge.
 * findSnapView chooses the target from how much of the first visible item is still on screen: that
 * item, or one a span further on. calculateDistanceToFinalSnap then measures from that view's
 * start to the padded start on each scrollable axis. attachToRecyclerView has to run first,
 * because the reverse-layout check reads the stored RecyclerView. Orientation helpers are created
 * lazily and cached per instance.
 */
package ai.ling.luka.app.utils

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * grid类型RecyclerView按行/列分页吸附的SnapHelper
 */
class GridSnapHelper(private val spanCount: Int) : LinearSnapHelper() {
    /**
     * Created on first use from the layout manager passed at that time and reused afterwards, even
     * if a different layout manager is passed later.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Returns {x, y}, with 0 for any axis that cannot scroll. The array lives in the companion
     * object, so all instances share it and each call overwrites the previous result.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        snapOffsets[0] = if (layoutManager.canScrollHorizontally()) {
            distanceToStart(targetView, this.getHorizontalHelper(layoutManager))
        } else {
            0
        }
        snapOffsets[1] = if (layoutManager.canScrollVertically()) {
            distanceToStart(targetView, this.getVerticalHelper(layoutManager))
        } else {
            0
        }
        return snapOffsets
    }

    /**
     * Without reverse layout the distance is the decorated start minus the start padding. For
     * example, a child starting at 40 with padding 16 needs a 24 px scroll. Reverse layout
     * measures from the decorated end instead.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return if (this.isReverseLayout()) {
            helper.getDecoratedEnd(targetView) - helper.totalSpace - helper.startAfterPadding
        } else {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
    }

    /**
     * Layout managers that are not LinearLayoutManager fall back to LinearSnapHelper. The
     * horizontal check comes first, so a manager scrolling both ways uses the horizontal helper.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return if (layoutManager !is LinearLayoutManager) {
            super.findSnapView(layoutManager)
        } else {
            if (layoutManager.canScrollHorizontally()) this.findSnapViewInGrid(layoutManager, this.getHorizontalHelper(layoutManager)) else this.findSnapViewInGrid(layoutManager, this.getVerticalHelper(layoutManager))
        }
    }

    private fun findSnapViewInGrid(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        return if (layoutManager !is LinearLayoutManager) {
            super.findSnapView(layoutManager)
        } else {
            // The local spanCount and lastPageSpanCount give the row count rounded up: 10 items
            // with a span of 3 give remainder 1, quotient 3, so 4 rows.
            val itemCount = layoutManager.itemCount
            val spanCountLastPage = itemCount % this.spanCount
            val spanCount = itemCount / this.spanCount
            val lastPageSpanCount = if (spanCountLastPage > 0) spanCount + 1 else spanCount
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // When the last row is already visible, null is returned, so no snap happens at the
            // end of the list; the same holds when no item is visible (-1).
            val lastRowVisible = this.isLastRowVisible(lastCompletelyVisibleItemPosition, lastPageSpanCount)
            if (firstVisiblePosition != -1 && !lastRowVisible) {
                val child = layoutManager.findViewByPosition(firstVisiblePosition)
                val childEnd = helper.getDecoratedEnd(child)
                // Half the item's decorated size, for example 101 >> 1 = 50.
                val childHalfSize = helper.getDecoratedMeasurement(child) shr 1
                if (this.isReverseLayout()) {
                    return if (childEnd - (helper.totalSpace + helper.startAfterPadding) < childHalfSize) {
                        child
                    } else {
                        layoutManager.findViewByPosition(this.getNextSnapPosition(firstVisiblePosition, itemCount))
                    }
                }
                // If less than half of the first item is still past the start, the next row is
                // chosen: a 200 px item whose end is at 80 gives 80 < 100, so it snaps forward;
                // otherwise the partly visible item itself is the target.
                return if (childEnd < childHalfSize || childEnd <= 0) {
                    layoutManager.findViewByPosition(this.getNextSnapPosition(firstVisiblePosition, itemCount))
                } else {
                    child
                }
            } else {
                return null
            }
        }
    }

    /**
     * True for a single row, for a last position at or below spanCount (including -1), or for a
     * position in the final row. For example, 12 items with a span of 3 give 4 rows and a
     * threshold of 10, so positions 10 and 11 count.
     */
    private fun isLastRowVisible(lastItemPosition: Int, pageCount: Int): Boolean {
        return pageCount <= 1 || lastItemPosition <= this.spanCount || lastItemPosition >= (pageCount - 1) * this.spanCount + 1
    }

    /**
     * Adds spanCount plus the column offset: a span of 3 with current 4 gives 4 + 3 + 1 = 8. The
     * result is clamped to itemCount - 1, so 8 becomes 7 when there are 8 items.
     */
    private fun getNextSnapPosition(currentSnapPosition: Int, itemCount: Int): Int {
        var result = currentSnapPosition + (this.spanCount + currentSnapPosition % this.spanCount)
        if (result >= itemCount) {
            result = itemCount - 1
        }
        return result
    }

    /**
     * False when the helper is not attached or the layout manager is not a LinearLayoutManager.
     */
    private fun isReverseLayout(): Boolean {
        val layoutManager = recyclerView?.layoutManager
        return layoutManager is LinearLayoutManager && layoutManager.reverseLayout
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    companion object {
        private val snapOffsets = IntArray(2)
    }
}
