/*
 * Adds spacing around RecyclerView items: 15 dip on both sides, nothing between items, and 10 dip
 * above the first item and below the last, so the list has room at both ends.
 */
package ai.ling.luka.app.unit.confignetwork

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.jetbrains.anko.dip
import org.jetbrains.anko.recyclerview.v7._RecyclerView

class SpacingDecoration(private val recyclerView: _RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val left = recyclerView.context.dip(15)
        val defaultTop = recyclerView.context.dip(0)
        val right = recyclerView.context.dip(15)
        val defaultBottom = recyclerView.context.dip(0)
        // The first item gets extra space above it, the last one extra space below it
        var top = defaultTop
        if (itemPosition == 0) {
            top = recyclerView.context.dip(10)
        }
        var bottom = defaultBottom
        // With a single item, position 0 is both first and last, so it gets 10 dip above and
        // below. The adapter must already be set, or the non-null assertion throws.
        if (itemPosition == parent.adapter!!.itemCount - 1) {
            bottom = recyclerView.context.dip(10)
        }

        outRect.set(left, top, right, bottom)
    }
}
