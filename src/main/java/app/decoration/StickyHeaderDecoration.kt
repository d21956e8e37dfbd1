/*
 * Draws coloured section headers in a RecyclerView and a header pinned near the top of the list.
 * The callback says which adapter positions are headers and gives each one's text and group id.
 * getItemOffsets opens a gap of headerHeight above header positions, and onDraw paints each
 * visible header into that gap. onDrawOver paints a header over the content at the callback's
 * sticky offset, and pushes it up when the next position is a header. Both draw paths go through
 * drawHeader, which fills a white background and picks the text colour from the group id.
 */
package app.decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(context: Context, private val callback: StickyHeaderCallback) :
    RecyclerView.ItemDecoration() {

    interface StickyHeaderCallback {
        fun getItemCount(): Int

        fun isHeader(childViewPosition: Int): Boolean

        fun getHeaderText(childViewPosition: Int): String

        fun getGroupId(childViewPosition: Int): Int

        fun getStickyOffset(): Int
    }

    private val textPaint = TextPaint()
    private val backgroundPaint = Paint()
    /**
     * Lazy, so the metrics are first read in drawHeader, after init has set the bold typeface and
     * the 40px text size.
     */
    private val fontMetrics by lazy { textPaint.fontMetrics }
    /**
     * Indexed by group id modulo the array size, so group 4 uses 4 % 3 = 1, the second colour.
     */
    private val headerColors = intArrayOf(
        Color.parseColor("#EC808D"),
        Color.parseColor("#F2B80B"),
        Color.parseColor("#8DBE5A")
    )
    /**
     * 30dp converted to pixels with the system display metrics and truncated; at density 2.0 this
     * gives 60px.
     */
    private val headerHeight: Int

    init {
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isFakeBoldText = false
        textPaint.isAntiAlias = true
        textPaint.textSize = 40f
        textPaint.textAlign = Paint.Align.LEFT
        headerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            Resources.getSystem().displayMetrics
        ).toInt()
        backgroundPaint.color = Color.parseColor("#ffffff")
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childViewPosition = parent.getChildAdapterPosition(view)
        // Header positions get a top gap of headerHeight, and the header is drawn into it; every
        // other item gets no gap.
        if (callback.isHeader(childViewPosition)) {
            outRect.top = headerHeight
        } else {
            outRect.top = 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        super.onDraw(canvas, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childViewPosition = parent.getChildAdapterPosition(child)
            // The header fills the gap above its item, from child.top - headerHeight down to
            // child.top.
            if (callback.isHeader(childViewPosition)) {
                drawHeader(
                    parent.paddingLeft, child.top - headerHeight,
                    parent.width - parent.paddingRight, child.top, canvas,
                    childViewPosition
                )
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val child = parent.getChildAt(0)
        val firstViewPosition = parent.getChildAdapterPosition(child)
        if (firstViewPosition < callback.getItemCount() - 1) {
            return
        } else {
            // Push-up case: the first child's bottom lies between stickyOffset and stickyOffset +
            // headerHeight, and the next position is a header. The header then ends at
            // child.bottom; with offset 0, height 60 and bottom 40, it is drawn from -20 to 40.
            if (callback.getStickyOffset() <= child.bottom && child.bottom <= headerHeight + callback.getStickyOffset() && callback.isHeader(
                    firstViewPosition + 1
                )
            ) {
                drawHeader(
                    parent.paddingLeft, child.bottom - headerHeight,
                    parent.width - parent.paddingRight, child.bottom, canvas,
                    firstViewPosition
                )
            } else {
                // Otherwise the header is pinned from stickyOffset to stickyOffset + headerHeight.
                // Once the first child has scrolled completely above the offset, the next
                // position's text and colour are used.
                drawHeader(
                    parent.paddingLeft, 0 + callback.getStickyOffset(),
                    parent.width - parent.paddingRight,
                    headerHeight + callback.getStickyOffset(), canvas,
                    if (child.bottom > callback.getStickyOffset()) {
                        firstViewPosition
                    } else {
                        firstViewPosition + 1
                    }
                )
            }
        }
    }

    private fun drawHeader(
        left: Int, top: Int, right: Int, bottom: Int, canvas: Canvas,
        childViewPosition: Int
    ) {
        val rect = Rect(left, top, right, bottom)
        canvas.drawRect(rect, backgroundPaint)
        textPaint.color = headerColors[callback.getGroupId(childViewPosition) % headerColors.size]
        // The baseline is half the font's bottom-to-top extent above the rectangle's bottom; with
        // a 48px extent and bottom 60, it is 36.
        val baseline: Float =
            rect.bottom - (fontMetrics.bottom - fontMetrics.top) / 2
        // Text starts at the rectangle's left edge with no inset, since textAlign is LEFT.
        canvas.drawText(callback.getHeaderText(childViewPosition), rect.left.toFloat(), baseline, textPaint)
    }
}
