/*
 * Draws a grid of list items with thin divider lines in a fixed light color, using two or three
 * columns depending on account layout flags. The layout manager hook returns a GridLayoutManager
 * whose column count comes from the shared lazy spanCount. The item decoration reads that same
 * count to work out the number of rows. It then paints one horizontal strip along the bottom of
 * each row and one vertical strip at the right edge of each visible child.
 */
package ai.ling.luka.app.view.item

import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.repo.ServerStateChecker
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

/**
 * [TypeListItemView]
 * All item as [GridLayoutManager]
 */
class TypeListItemView<T>(ctx: Context) : ListItemView<T>(ctx) {
    companion object {
        /**
         * Evaluated once on first access and shared by all instances, so later changes to the
         * account flags do not change the column count.
         */
        val spanCount by lazy {
            if (ServerStateChecker.ConfigHolder.AccountFeatures.isWideLayout() || ServerStateChecker.ConfigHolder.AccountFeatures.isLargeScreen()) {
                3
            } else {
                2
            }
        }
        private val myLazyString by lazy { "Hello" }
    }

    private val paint = Paint()

    /**
     * Half a dip, for example 1.5 px when dip(1) is 3 px.
     */
    private val dividerWidth = ctx.dip(1) * 0.5f

    /**
     * Trims each vertical line by this much at both the top and the bottom.
     */
    private val lineInset = ctx.dip(10)

    init {
        paint.color = ColorConstants.parseColor("#f2eee5")
    }

    /**
     * The cast succeeds because GridLayoutManager extends LinearLayoutManager.
     */
    override fun createLayoutManager() = createGridLayoutManager() as LinearLayoutManager
    override fun getItemPadding() = Rect(0, 0, 0, 0)

    fun createGridLayoutManager() = GridLayoutManager(context, spanCount)
    override val itemHeight get() = wrapContent

    // TODO: 检查一下代码，为什么就是无法实现左侧和上方的线条
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val childCount = parent.childCount
                val rows: Int
                // Rounds up, so 7 children in 2 columns give 4 rows.
                if (childCount % spanCount == 0) {
                    rows = childCount / spanCount
                } else {
                    rows = childCount / spanCount + 1
                }

                // Every row is assumed to be as tall as the first child, and rows are stacked from
                // its top.
                var child = parent.getChildAt(0) ?: return
                var bottom = child.height
                val offsetY = child.top.toFloat()

                // 在每行底部画横线
                (0 until rows).forEach { index ->
                    var startY = offsetY + (index + 1) * bottom.toFloat() - dividerWidth

                    // The last row's strip starts one extra dividerWidth higher, so it is twice as
                    // thick.
                    if (index == rows - 1) {
                        startY = offsetY + (index + 1) * bottom.toFloat() - 2 * dividerWidth
                    }

                    c.drawRect(0f, startY, parent.width.toFloat(), offsetY + (index + 1) * bottom.toFloat(), paint)
                }

                // 在每个item右侧画竖线
                (0..childCount-1).forEach { index ->
                    child = parent.getChildAt(index)
                    // The strip hangs just past the child's right edge, trimmed by lineInset top
                    // and bottom.
                    val top = child.top + lineInset
                    val bottom = child.bottom - lineInset
                    val startX = child.right.toFloat()
                    c.drawRect(startX, top.toFloat(), startX + dividerWidth, bottom.toFloat(), paint)
                }
            }
        }
    }
}
