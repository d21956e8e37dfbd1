/*
 * Renders one page thumbnail for a DalteNixPage: a page-number label at the bottom left, the page
 * image filling the rest, and a small record icon at the bottom right. The init block builds the
 * view tree once with the Anko DSL and fixes the item's width. bind then sets the selection
 * background, the image source and the icon's visibility for each item. bind never sets the label,
 * so callers must also call setPageNumber.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.latestUserGenerateVoicePath
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageFileWithoutCache
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.resizeImageUrlWidth
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.widget.recordvoiceline.ShowLessImageView

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.wrapContent

import app.ui.theme.ThemeColors

import java.io.File

class DalteNixPageImageItemView(context: Context) : BaseItemView<DalteNixPage>(context) {
    /**
     * Computed on first access, which happens in init, and then cached, so every later call
     * returns the same width. Multiplying before dividing keeps integer precision: a screenWidth
     * of 1080 gives 129600 / 667 = 194, and dip(15) is then subtracted from that.
     */
    private val itemWidthLazy = lazy {
        // image width scaled to the screen, minus the margin
        val imageWidth = screenWidth * 120 / 667
        imageWidth - context.dip(15)
    }

    private lateinit var txtPageNum: TextView
    private lateinit var imgPageImage: ShowLessImageView
    private lateinit var rlContentContainer: RelativeLayout
    private lateinit var imgHasRecordIndicator: ImageView

    private fun getItemWidth(): Int {
        return itemWidthLazy.value
    }

    init {
        // self
        relativeLayout {
            // page image container
            rlContentContainer = relativeLayout {
                padding = dip(3)

                // page number
                txtPageNum = addTextDefaults {
                    // A generated id is required so that rightOf(txtPageNum) below can anchor the
                    // image to this view inside the RelativeLayout.
                    id = View.generateViewId()
                    maxEms = 1
                    setTextColor(ThemeColors.instance.getColorSecondary())
                    textSize = 12f
                    // minWidth keeps a 12dp column for the label even when its text is short or
                    // empty, so the image's left edge stays put.
                    minWidth = dip(12)
                }.lparams(wrapContent, wrapContent) {
                    alignParentBottom()
                }

                // page image
                imgPageImage = customView<ShowLessImageView> {
                    scaleType = ImageView.ScaleType.MATRIX
                }.lparams(matchParent, matchParent) {
                    rightOf(txtPageNum)
                    leftMargin = dip(6)
                }
            }.lparams(matchParent, matchParent) {
                rightMargin = dip(3)
                // Copies the rightMargin set just above, so the container is inset dip(3) from
                // both the right and bottom edges.
                bottomMargin = rightMargin
            }

            // has record identification
            imgHasRecordIndicator = imageView {
                imageResource = R.mipmap.icon_book_page_has_record

                // Hidden at first; bind shows or hides it depending on whether the recording file
                // exists.
                hide()
            }.lparams(dip(18), dip(18)) {
                alignParentBottom()
                alignParentRight()
            }
        }.layoutParams = LinearLayout.LayoutParams(getItemWidth(), matchParent)
    }


    override fun bind(data: DalteNixPage) {
        rlContentContainer.run {
            // Both branches set a color, so a reused view never keeps the previous item's
            // highlight.
            if (data.isSelected) {
                // selected
                setBackgroundColor(ThemeColors.instance.toColorInt("#2F80ED"))
            } else {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
        imgPageImage.setShowAll(data.showAll)
        // image
        if (data.pageImageUrl.startsWith("http")) {
            imgPageImage.loadImageUrl(data.pageImageUrl.resizeImageUrlWidth(getItemWidth()).toString())
        } else {
            imgPageImage.loadImageFileWithoutCache(data.pageImageUrl)
        }

        // is has record
        if (File(data.latestUserGenerateVoicePath).exists()) {
            imgHasRecordIndicator.show()
        } else {
            imgHasRecordIndicator.hide()
        }
    }

    /**
     * position 为 0 则为封面
     */
    fun setPageNumber(position: Int) {
        // page number
        txtPageNum.text = if (position == 0) getAppString(R.string.picture_book_detail_page_cover) else "$position"
    }
}
