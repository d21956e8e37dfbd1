/*
 * Draws a horizontal divider under RecyclerView items using the theme's list divider drawable.
 * getItemOffsets reserves a gap under every item equal to the drawable's intrinsic height without
 * consulting the callback. onDraw paints the drawable into that gap for each visible child unless
 * the callback says its position comes before the start position or is excluded.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(context: Context, private val callback: DividerCallback) :
    RecyclerView.ItemDecoration() {

    companion object {
        /**
         * A single-attribute array, so index 0 of the styled attributes read in init is the
         * theme's list divider.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    interface DividerCallback {
        fun getStartPosition(): Int

        fun isExcluded(childViewPosition: Int): Boolean
    }

    /**
     * Null when the theme defines no list divider; then both the reserved gap and the drawn height
     * are zero.
     */
    private val divider: Drawable?

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        // The TypedArray must be recycled once the drawable has been read from it.
        styledAttributes.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only a bottom inset is set, so a 2px drawable adds 2px under every item, excluded ones
        // included.
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val left = parent.paddingLeft
        // The divider spans the parent's width inside its horizontal padding.
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition < callback.getStartPosition() || callback.isExcluded(childPosition)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts below the child's bottom margin, inside the gap reserved by getItemOffsets.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
