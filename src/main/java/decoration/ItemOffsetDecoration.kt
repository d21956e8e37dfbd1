/*
 * Sends getItemOffsets through a chain of open hooks, and a subclass can override at any level to
 * replace everything below it.
 */
package decoration

import ai.ling.luka.app.base.BaseItemView
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距：子类覆写 [applyItemOffsets]（或 [calculateItemOffsets]、[setItemOffsets]）给出间距，
 * 未覆写时取列表项 [BaseItemView.getItemPadding] 给出的间距
 */
open class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        applyItemOffsets(outRect, view, parent, state)
    }

    open fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        calculateItemOffsets(outRect, view, parent, state)

    open fun calculateItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        setItemOffsets(outRect, view, parent, state)

    /**
     * A view that is not a BaseItemView, or whose getItemPadding returns null, leaves outRect as
     * it was passed in.
     */
    open fun setItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (view as? BaseItemView<*>)?.getItemPadding()?.let { outRect.set(it) }
    }
}
