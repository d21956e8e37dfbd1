/*
 * Draws one search result as an 87dp row: a 66dp cover on the left, a title and a line of tag
 * names to its right, and a 1dp divider at the bottom. bind reads the group's current book. It
 * greys the cover unless the book is readable, sets the title and runs highlightBracedText on it,
 * joins the tag names, and then loads the cover.
 */
package ai.ling.luka.app.widget.item.search

import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.highlightBracedText
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 搜索结果里的一本绘本：封面、书名（高亮关键字）与标签，不可读的书显示为下架样式
 */
class SearchBookInnerItem(context: Context) : BaseItemView<DalteNixGroup>(context) {

    private lateinit var imgCover: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var txtTags: TextView

    init {
        relativeLayout {
            backgroundColor = ThemeColors.instance.colorSecondary
            imgCover = imageView {
                // The generated id is what lets the text block be placed with rightOf(imgCover),
                // since RelativeLayout rules refer to views by id.
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundResource = R.drawable.account_placeholder_square
            }.lparams(dip(66), dip(66)) {
                topMargin = dip(10)
                bottomMargin = dip(10)
                rightMargin = dip(14)
                alignParentLeft()
            }
            view {
                backgroundColor = ThemeColors.instance.toColorInt("#efefef")
            }.lparams(matchParent, dip(1)) {
                // 10 + 66 + 10 = 86, so the divider sits just below the cover's bottom margin on
                // the last line of the 87dp row. At 75dp from the left it starts between the cover
                // and the text column, which begins at 66 + 14 = 80dp.
                topMargin = dip(86)
                leftMargin = dip(75)
            }
            relativeLayout {
                txtTitle = addTextDefaults {
                    // Needed so the tag line can be placed with below(txtTitle).
                    id = View.generateViewId()
                    gravity = Gravity.START
                    singleLine = true
                    textSize = 17f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }
                txtTags = addTextDefaults {
                    gravity = Gravity.START
                    singleLine = true
                    textSize = 13f
                    textColor = ThemeColors.instance.toColorInt("#888888")
                }.lparams {
                    topMargin = dip(4)
                    below(txtTitle)
                }
            }.lparams(wrapContent, wrapContent) {
                rightOf(imgCover)
                rightMargin = dip(20)
                centerVertically()
            }
            layoutParams = RelativeLayout.LayoutParams(matchParent, dip(87))
        }
    }

    override fun bind(data: DalteNixGroup) {
        val book = data.currentDalteNix
        // Both branches set the grayscale state, so a reused row never keeps the state of an
        // earlier book.
        if (book.readable) imgCover.setGrayscale(false) else imgCover.setGrayscale()
        txtTitle.text = book.bookName
        // Called after the title text is set, because it is given the TextView rather than the
        // string.
        highlightBracedText(txtTitle)
        // Tag names are joined with single spaces; a book with no tags leaves the line empty.
        txtTags.text = book.tags.joinToString(" ") { it.tagName }
        imgCover.loadRoundedImageUrl(book.coverUrl, context.dip(4))
    }
}
