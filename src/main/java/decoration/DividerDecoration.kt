/*
 * Reserves space under list rows and paints a bar in that space. hasDivider is the one rule both
 * getItemOffsets and onDraw use, so the rows that get space are the rows that get a bar.
 * excludeClass can be filled after construction and is read on every layout and draw pass.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项之间的分割线：前 headerCount 项（列表头）和 excludeClass 中的视图下不画；
 * drawLast 为 true 时最后一项下也画；线的左右各缩进 indentStart、indentEnd（px）
 */
class DividerDecoration(
    context: Context,
    private val headerCount: Int = 0,
    private val drawLast: Boolean = false,
    private val indentEnd: Float = 0f,
    private val size: Float = 1f,
    color: Int = Color.parseColor("#EFEFEF"),
    private val indentStart: Float = 0f
) : RecyclerView.ItemDecoration() {

    val excludeClass: MutableList<Class<*>> = mutableListOf()

    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition gives -1 for a view being removed, which is below any
        // headerCount of zero or more, so such a view gets no divider.
        if (position < headerCount || excludeClass.any { it.isInstance(view) }) return false
        // With 5 items and drawLast false, positions 0 to 3 get a divider and position 4 does not.
        return drawLast || position < state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A size of 0.5f truncates to 0 and is raised to 1, so each divider reserves at least 1
        // px.
        outRect.set(0, 0, 0, if (hasDivider(view, parent, state)) size.toInt().coerceAtLeast(1) else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent, state)) continue
            // child.bottom excludes decoration offsets, so the bar starts at the top of the gap
            // reserved below the row.
            val top = child.bottom.toFloat()
            canvas.drawRect(parent.paddingLeft + indentStart, top, parent.width - parent.paddingRight - indentEnd, top + size.coerceAtLeast(1f), paint)
        }
    }
}
