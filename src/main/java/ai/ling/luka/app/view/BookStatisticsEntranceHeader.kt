/*
 * Builds a clickable bookshelf list header as a horizontal row: a weighted text column on the left
 * and a fixed-size picture on the right, both 115dp high. The text column is a RelativeLayout in
 * which the detail text sits below the title and is start-aligned with it, matched through a
 * generated id. getPadding fulfils the BaseListFragment.ClickableItem contract by giving the
 * spacing above this header.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseListFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addClickEffect
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class BookStatisticsEntranceHeader(val ctx: Context)
    : LinearLayout(ctx), BaseListFragment.ClickableItem {

    // 高度为图片的高度
    private val height = ctx.dip(115)
    /**
     * The image is fixed at 170dp wide, and the text column gets whatever width is left.
     */
    private val imageWidth = ctx.dip(170)
    /**
     * The id is generated at construction, so each instance has its own, and the detail text's
     * RelativeLayout rules can refer to the title.
     */
    private val processViewId = View.generateViewId()

    init {
        orientation = HORIZONTAL
        backgroundResource = R.drawable.bg_book_statistics_entrance
        addClickEffect(this)
        val layout = RelativeLayout(ctx)
        // Width 0 with weight 1 makes the column fill the row's width minus the 170dp image.
        layout.layoutParams = LinearLayout.LayoutParams(0, height).apply { weight = 1f }
        val processView = TextView(ctx)
        processView.id = processViewId
        processView.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
            topMargin = ctx.dip(20)
            leftMargin = ctx.dip(17)
        }
        processView.text = processView.context.getString(R.string.book_shelf_book_statistics_entrance)
        processView.textSize = 18f
        processView.textColor = Color.WHITE
        layout.addView(processView)
        val statisticsView = TextView(ctx)
        statisticsView.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
            topMargin = ctx.dip(12)
            // Both rules need processViewId to have been assigned to processView already, which
            // happens earlier in this init block.
            addRule(RelativeLayout.ALIGN_START, processViewId)
            addRule(RelativeLayout.BELOW, processViewId)
        }
        statisticsView.text = statisticsView.context.getString(R.string.book_shelf_book_statistics_detail)
        statisticsView.textSize = TextSizes.detailSize()
        statisticsView.setLineSpacing(0f, 1.3f)
        // The width cap makes long detail text wrap within 172dp, with 1.3x line spacing.
        statisticsView.maxWidth = ctx.dip(172)
        statisticsView.textColor = Color.WHITE
        layout.addView(statisticsView)
        addView(layout)
        val imageView = ImageView(ctx)
        imageView.layoutParams = LinearLayout.LayoutParams(imageWidth, height)
        imageView.imageResource = R.drawable.icon_book_statistics_entrance
        // CENTER_INSIDE scales a larger drawable down to fit 170x115dp without cropping, and never
        // scales a smaller one up.
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        addView(imageView)
    }

    /**
     * A new Rect is built on each call: 16dp on top and zero on the other sides.
     */
    override fun getPadding(): Rect? {
        return Rect(0, ctx.dip(16), 0, 0)
    }
}
