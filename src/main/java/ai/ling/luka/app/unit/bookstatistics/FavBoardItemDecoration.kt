/*
 * Adds spacing around each card in a recycler view. Every item gets a 14 dp top inset and an 18 dp
 * bottom inset, and the horizontal insets depend on the item's position.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.jetbrains.anko.dip

class FavBoardItemDecoration(private val recyclerView: RecyclerView): RecyclerView.ItemDecoration() {

    // The first item gets a wider start inset, the last one an end inset.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state : RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Branches are checked in order, so a lone item at position 0 takes the first branch and
        // gets no end inset. With 5 items, position 0 gets 14 dp start and 0 end, positions 1 to 3
        // get 12 dp start and 0 end, and position 4 gets 12 dp start and 14 dp end.
        when(position){
            0 -> outRect.set(recyclerView.context.dip(14), recyclerView.context.dip(14), recyclerView.context.dip(0), recyclerView.context.dip(18))
            (parent.adapter!!.itemCount - 1) -> outRect.set(recyclerView.context.dip(12), recyclerView.context.dip(14), recyclerView.context.dip(14), recyclerView.context.dip(18))
            else -> outRect.set(recyclerView.context.dip(12), recyclerView.context.dip(14), recyclerView.context.dip(0), recyclerView.context.dip(18))
        }

    }
}
