/*
 * Builds a grid cell used as an add-card tile, sized so that three cells plus 26dp of spacing fill
 * the screen width. A container holds a cover box with a thin grey border and a centred add icon,
 * and a caption sits below it, aligned to the container's edges. The views are kept in public
 * lateinit fields for callers. bindBook stores the given group in book.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class AddCardAdapterItem(context: Context): LinearLayout(context) {
    lateinit var iamgeRelayout: RelativeLayout
    lateinit var imgCover: ImageView
    lateinit var textDateView: TextView

    var book: DalteNixGroup? = null

    init {
        var screenWidthPx = context.getResources().getDisplayMetrics().widthPixels

        // For example, with a 1080px screen and 26dp equal to 78px, width = (1080 - 78) / 3 =
        // 334px, using integer division.
        val width = (screenWidthPx - DisplayUtils.dip2px(context, 26f)) / 3
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_HORIZONTAL

            iamgeRelayout = relativeLayout {
                id = View.generateViewId()
                imgCover = imageView {
                    id = View.generateViewId()
                    backgroundDrawable = GradientDrawable().apply {
                        // The drawable has only a stroke and no fill colour, so just the 0.5dp
                        // grey border shows.
                        setStroke(dip(0.5f), Color.parseColor("#E0E0E0"))
                    }
                }.lparams(width = width - dip(18), height = (width - dip(20)) / 4 * 5) {
                    centerInParent();
                }

                // Because it is added after the cover inside the same RelativeLayout, the add icon
                // is drawn on top of it.
                imageView {
                    imageResource = R.drawable.ic_add
                }.lparams(width = dip(51), height = dip(51)) {
                    centerInParent()
                }

            }.lparams (width = width, height = (width - dip(20)) / 4 * 5) {
                topMargin = dip(4)
            }

            textDateView = textView {
                id = View.generateViewId()
                textSize = 13f
                textColor = Color.parseColor("#888888")
            }.lparams(width = wrapContent, height = dip(17)) {
                // Aligning both edges with the container gives the caption the same width as the
                // image area, in spite of wrapContent.
                below(iamgeRelayout)
                sameLeft(iamgeRelayout)
                sameRight(iamgeRelayout)
                topMargin = dip(5)
            }
        }
    }

    fun bindBook(dalteNix: DalteNixGroup, position: Int) {
        this.book = dalteNix

    }
}
