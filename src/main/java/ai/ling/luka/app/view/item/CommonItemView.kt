/*
 * Builds a vertical grid cell in its constructor: a centre-cropped cover, a title and a subtitle
 * that both end in an ellipsis when too long, and a bookshelf tag that starts hidden. Sizes and
 * spacing come from the open get* hooks. These hooks are read once while the layout is built, so
 * later changes to what they return do not affect a built cell. The four views are public lateinit
 * fields for subclasses to fill.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * A grid item of a cover image with a title, a subtitle and an "in bookshelf" tag below it.
 * Subclasses size the parts through the get* members (bounds: margins around the item,
 * background padding: inside it) and fill them in bindData.
 */
abstract class CommonItemView<T>(ctx: Context) : BaseItemView<T>(ctx) {

    lateinit var imageView: ImageView
    lateinit var titleNameView: TextView
    lateinit var subtitleNameView: TextView
    lateinit var bookInShelfTagView: TextView

    /**
     * Null means no margins; otherwise each side of the Rect becomes the cell's outer margin on
     * that side.
     */
    open fun getItemBounds(): Rect? = null

    open fun getItemWidth(): Int = dip(166)

    open fun getTextWidth(): Int = matchParent

    open fun getItemHeight(): Int = wrapContent

    /**
     * Null leaves padding unset; otherwise the Rect's sides become inner padding around the cover
     * and texts.
     */
    open fun getBackgroundPadding(): Rect? = null

    /**
     * This block runs before subclass property initializers, so an override of a get* hook that
     * returns such a property sees it unset.
     */
    init {
        verticalLayout {
            layoutParams = ViewGroup.MarginLayoutParams(getItemWidth(), getItemHeight()).apply {
                getItemBounds()?.let { setMargins(it.left, it.top, it.right, it.bottom) }
            }
            getBackgroundPadding()?.let { setPadding(it.left, it.top, it.right, it.bottom) }
            gravity = Gravity.CENTER_HORIZONTAL

            imageView = imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            }

            titleNameView = textView {
                textSize = 15f
                textColor = ThemeColors.toColorInt("#FF333333")
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LinearLayout.LayoutParams(getTextWidth(), wrapContent)
            }

            subtitleNameView = textView {
                textSize = 12f
                textColor = ThemeColors.toColorInt("#FF999999")
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LinearLayout.LayoutParams(getTextWidth(), wrapContent).apply {
                    topMargin = dip(2)
                }
            }

            bookInShelfTagView = textView(getAppString(R.string.book_in_bookshelf)) {
                textSize = 10f
                textColor = ThemeColors.toColorInt("#FFFFC107")
                // Hidden until a subclass shows it.
                hide()
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    topMargin = dip(2)
                }
            }
        }
    }
}
