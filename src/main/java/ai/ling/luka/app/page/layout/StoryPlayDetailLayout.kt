package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import grid.SpanSizeProvider
import decoration.ItemOffsetDecoration

class GridSpanLookup: SpanSizeProvider {
    override fun getSpanSize(position: Int): Int {
        return 17
    }
}

class ItemSpacingDecoration(private val recyclerView: RecyclerView): ItemOffsetDecoration() {
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(recyclerView.context.dip(5),recyclerView.context.dip(0),recyclerView.context.dip(5), recyclerView.context.dip(0))
    }
}
