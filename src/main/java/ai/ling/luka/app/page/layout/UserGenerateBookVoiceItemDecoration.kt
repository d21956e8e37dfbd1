package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip

/**
 * Spacing between the page thumbnails of the recording page list: a gap below every page.
 */
class UserGenerateBookVoiceItemDecoration(private val recyclerView: RecyclerView) : ItemOffsetDecoration() {
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, recyclerView.context.dip(8))
    }
}
