/*
 * Configures a ListItemView of books with a 220dp item height and an item decoration that sets
 * only left and right offsets on each child.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.repo.entity.BookEntity
import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.jetbrains.anko.dip

class BookSetListItemView(ctx: Context) : ListItemView<BookEntity>(ctx) {
    override val itemHeight: Int
        get() = dip(220)

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                // Wider spacing before the first item and after the last one
                val left = if (pos == 0) {
                    context.dip(11)
                } else {
                    0
                }

                // The pos != 0 test keeps a single-item list on the first-item case (11dp left,
                // 4dp right); middle items get 0 and 4dp, and the last item gets 0 and 11dp.
                val right = if (pos != 0 && pos == state.itemCount - 1) {
                    context.dip(11)
                } else {
                    context.dip(4)
                }

                outRect.set(
                    left,
                    0,
                    right,
                    0
                )
            }
        }
    }
}
