/*
 * Insets every grid item by 10 dp on each side, so two neighbouring items sit 20 dp apart.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip

class GridSpacingDecoration(
    private val recyclerView: RecyclerView
) : ItemOffsetDecoration() {
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The sizes come from the constructor's recycler view context, and the parent argument is
        // not used.
        outRect.set(
            recyclerView.context.dip(10),
            recyclerView.context.dip(10),
            recyclerView.context.dip(10),
            recyclerView.context.dip(10)
        )
    }
}
