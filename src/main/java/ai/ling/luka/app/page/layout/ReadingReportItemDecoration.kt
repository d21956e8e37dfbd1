/*
 * Gives every item in a reading report list the same offsets, whatever its position: 6 dp left and
 * right, 20 dp on top, none below.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.recyclerview.v7._RecyclerView

class ReadingReportItemDecoration(private val recyclerView: _RecyclerView) :
    ItemOffsetDecoration() {
    override fun applyItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Side-by-side neighbours end up 12 dp apart (6 + 6), and rows 20 dp apart (20 + 0).
        outRect.set(
            recyclerView.context.dip(6),
            recyclerView.context.dip(20),
            recyclerView.context.dip(6),
            recyclerView.context.dip(0)
        )
    }

}
