/*
 * Gives every RecyclerView item a fixed margin through the ItemOffsetDecoration hook, with sizes
 * in density-independent pixels taken from the wrapped recycler's context.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.recyclerview.v7._RecyclerView

class ItemSpacingDecoration internal constructor(private val recycler: _RecyclerView) : ItemOffsetDecoration() {
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Left and right get 8dp and top and bottom 4dp, so neighbouring items end up 16dp apart
        // side by side and 8dp apart vertically.
        outRect.set(
            recycler.context.dip(8),
            recycler.context.dip(4),
            recycler.context.dip(8),
            recycler.context.dip(4)
        )
    }
}
