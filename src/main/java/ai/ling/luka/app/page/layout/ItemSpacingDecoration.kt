/*
 * Gives each RecyclerView item 15dp left and right offsets, and adds 10dp above the first item and
 * below the last, so the list is padded at its ends but not between items.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import org.jetbrains.anko.recyclerview.v7._RecyclerView

class ItemSpacingDecoration internal constructor(private val recyclerView: _RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Sizes are converted with the context of the wrapped list passed in, not with parent.
        val left = recyclerView.context.dip(15)
        var top = recyclerView.context.dip(0)
        val right = recyclerView.context.dip(15)
        var bottom = recyclerView.context.dip(0)

        if (position == 0) {
            top = recyclerView.context.dip(10)
        }

        // With no adapter attached the last-item check is skipped; a list of one item gets both
        // 10dp insets.
        parent.adapter?.apply {
            if (position == itemCount - 1) {
                bottom = recyclerView.context.dip(10)
            }
        }
        outRect.run { set(left, top, right, bottom) }
    }
}
