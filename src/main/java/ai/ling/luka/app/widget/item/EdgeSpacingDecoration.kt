/*
 * Adds 14dp to the left of the first item and to the right of the last item, with no space between
 * items, by setting each item's outRect; the passed _RecyclerView supplies only the context used
 * to convert dp to pixels.
 */
package ai.ling.luka.app.widget.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.recyclerview.v7._RecyclerView

class EdgeSpacingDecoration(private val recyclerView: _RecyclerView) : ItemOffsetDecoration() {
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spaceLeft = if (position == 0) {
            recyclerView.context.dip(14)
        } else {
            0
        }
        // the first item only gets the left spacing
        val spaceRight = if (position != 0 && position == state.itemCount - 1) {
            recyclerView.context.dip(14)
        } else {
            0
        }
        outRect.set(spaceLeft, 0, spaceRight, 0)
    }

}
