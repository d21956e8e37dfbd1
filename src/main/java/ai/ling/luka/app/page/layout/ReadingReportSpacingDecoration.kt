/*
 * Pads each reading report list item by 6 dp left and right and 20 dp on top, ignoring its
 * position, view and list state.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.recyclerview.v7._RecyclerView

class ReadingReportSpacingDecoration(private val recyclerView: _RecyclerView) :
    ItemOffsetDecoration() {
    override fun applyItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Adjacent items sit 12 dp apart horizontally (6 + 6) and 20 dp apart vertically, since
        // nothing is added below.
        outRect.set(
            recyclerView.context.dip(6),
            recyclerView.context.dip(20),
            recyclerView.context.dip(6),
            recyclerView.context.dip(0)
        )
    }
}
