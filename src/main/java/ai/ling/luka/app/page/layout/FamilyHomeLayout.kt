package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import decoration.ItemOffsetDecoration

class FamilyHomeLayout {
    class ItemSpacing(private val recyclerView: RecyclerView): ItemOffsetDecoration() {
        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(
                recyclerView.context.dip(10),
                recyclerView.context.dip(10),
                recyclerView.context.dip(10),
                recyclerView.context.dip(30)
            )
        }
    }
}
