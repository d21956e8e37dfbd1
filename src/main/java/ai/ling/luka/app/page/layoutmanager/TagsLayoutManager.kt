/*
 * Lays out item views as one horizontal row, centred in the RecyclerView, keeping only the leading
 * items that fit its width; later items are not laid out. onLayoutChildren makes two passes over
 * adapter positions: the first measures views in order, stops at the first that would overflow,
 * and records the accepted views in childViews along with their total width; after scrapping
 * attached views, the second pass fetches the same positions again, then adds, measures and places
 * them left to right. Auto-measure lets the RecyclerView size itself from this layout, and
 * scrolling is off.
 */
package ai.ling.luka.app.page.layoutmanager

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TagsLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Holds the views accepted by the measuring pass, in adapter order; the layout pass uses only
     * its size and indices and fetches the views again by position.
     */
    private var childViews: MutableList<View> = mutableListOf()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    /**
     * Width inside the horizontal padding, recomputed on each layout.
     */
    private var availableWidth = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Nothing is laid out for an empty adapter, during pre-layout, or without a recycler.
        if (itemCount == 0 || state != null && state.isPreLayout || recycler == null) {
            return
        }
        Log.e(TagsLayoutManager::class.java.simpleName, "recyclerView width is $width height is $height")
        availableWidth = width - paddingLeft - paddingRight
        childViews.clear()
        var curChildrenWidth = 0
        // caculate width of all children which allow put into one line in recyclerView
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val leftMargin = layoutParams.leftMargin
            val rightMargin = layoutParams.rightMargin
            val topMargin = layoutParams.bottomMargin
            val bottomMargin = layoutParams.topMargin
            measureChildWithMargins(view, leftMargin + rightMargin, topMargin + bottomMargin)
            val childWidth = getDecoratedMeasuredWidth(view)
            val childHeight = getDecoratedMeasuredHeight(view)
            Log.e(TagsLayoutManager::class.java.simpleName, "child width is $childWidth height is $childHeight")
            // The comparison is strict: with availableWidth 300 and margin-free children 100 wide,
            // the first two fit (totals 100 and 200) and the third ends the loop because 300 is
            // not below 300.
            if (curChildrenWidth + childWidth + leftMargin + rightMargin < availableWidth) {
                childViews.add(view)
                curChildrenWidth += childWidth + leftMargin + rightMargin
            } else {
                break
            }
        }
        // Moves views from any earlier layout into the scrap so the second pass can get them again
        // by position.
        detachAndScrapAttachedViews(recycler)

        // Centring offset: with availableWidth 300 and a total width of 200, the row starts 50
        // pixels in from the padding.
        var startX = paddingRight + (availableWidth - curChildrenWidth) / 2
        // layout all childrenView
        childViews.forEachIndexed { index, _ ->
            val view = recycler.getViewForPosition(index)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val leftMargin = layoutParams.leftMargin
            val rightMargin = layoutParams.rightMargin
            val bottomMargin = layoutParams.bottomMargin
            val topMargin = layoutParams.topMargin
            addView(view)
            measureChildWithMargins(view, leftMargin + rightMargin, bottomMargin + topMargin)
            val childWidth = getDecoratedMeasuredWidth(view)
            val childHeight = getDecoratedMeasuredHeight(view)
            val rect = Rect()
            calculateItemDecorationsForChild(view, rect)
            val startPointX = leftMargin + startX
            val startPointY = paddingTop + topMargin
            layoutDecorated(view, startPointX,
                    startPointY, startPointX + childWidth,
                    startPointY + childHeight)
            startX += (childWidth + rightMargin)
        }
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        Log.e(TagsLayoutManager::class.java.simpleName, "adapter size: $")
        super.onMeasure(recycler, state, widthSpec, heightSpec)
    }
    override fun canScrollVertically(): Boolean {
        return false
    }
}
