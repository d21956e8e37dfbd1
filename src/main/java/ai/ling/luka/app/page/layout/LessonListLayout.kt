/*
 * Builds a page whose horizontal lesson list sits between two empty weighted spacers, with wider
 * outer margins on the first and last items. The adapter must be supplied through setAdapter
 * before createView runs. createView reads lessonAdapter only once, while building the
 * RecyclerView, so a later setAdapter call does not reach a list that is already built.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.model.entity.ui.LessonUnit
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import org.jetbrains.anko.recyclerview.v7.recyclerView

class LessonListLayout : PageLayoutBase() {

    private var lessonAdapter: ItemAdapter<LessonUnit>? = null

    /**
     * The spacers split the leftover height 100 to 80, so the list sits slightly below the
     * vertical centre. For example, with 360 px to spare, 200 px go above the list and 160 px
     * below it.
     */
    override fun createView(context: Context): View = context.verticalLayout {
        //这个view单纯是为了占空间定位
        view {
            layoutParams = LinearLayout.LayoutParams(matchParent, 0).apply {
                weight = 100f
            }
        }
        recyclerView {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = lessonAdapter
            addItemDecoration(LessonItemDecoration(this))
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
        //这个view单纯是为了占空间定位
        view {
            layoutParams = LinearLayout.LayoutParams(matchParent, 0).apply {
                weight = 80f
            }
        }
    }

    fun setAdapter(adapter: ItemAdapter<LessonUnit>?) {
        lessonAdapter = adapter
    }

    /**
     * Gives each item 10dp on both sides and widens the outer edge of the first and last items to
     * 30dp. Vertical offsets are always zero.
     */
    class LessonItemDecoration(private val recyclerView: _RecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)
            // dip converts using the context of the RecyclerView passed in, which in createView is
            // the same list this decoration is added to.
            val context = recyclerView.context
            // With a single item, position 0 matches first, so it gets 30dp on the left but only
            // 10dp on the right; the last-item branch is never reached.
            if (pos == 0) {
                outRect.set(context.dip(30), context.dip(0), context.dip(10), context.dip(0))
            } else {
                // With 5 items, position 4 gets 10dp on the left and 30dp on the right. A view no
                // longer bound to the adapter reports position -1 and gets the middle 10dp
                // offsets.
                val itemCount = state.itemCount
                if (pos == itemCount - 1) {
                    outRect.set(context.dip(10), context.dip(0), context.dip(30), context.dip(0))
                } else {
                    outRect.set(context.dip(10), context.dip(0), context.dip(10), context.dip(0))
                }
            }
        }
    }
}
