/*
 * Builds a grid cell in code with Anko and fills it from a ReadingTimesRecord. The cell shows a
 * picture book's cover, a badge with how many times the book was read, and the book's title. The
 * init block lays the views out once and keeps references in lateinit fields. bind then shows or
 * hides views by the record's display mode, sets the title, cover and count, and picks the badge
 * style from position. The caller should set position before bind, because bind reads it on every
 * call.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ReadingTimesRecord
import ai.ling.luka.app.model.entity.ui.ReadingTimesRecordDisplay
import app.ui.theme.ThemeColors
import ai.ling.skel.utils.DisplayUtils

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 每本绘本阅读次数详情
 */

class ReadingReportDalteNixItemView(val ctx: Context): BaseItemView<ReadingTimesRecord>(ctx) {

    /**
     * Holds the book cover, and in ROBOT_ICON mode holds a fixed drawable instead.
     */
    private lateinit var imgIcon : ImageView
    private lateinit var txtTitle : TextView
    private lateinit var imgBookSide : ImageView
    private lateinit var imgBookMask: ImageView
    /**
     * Container of the read-count badge; bind swaps its background by position.
     */
    private lateinit var rlReadTimesBg:RelativeLayout

    private lateinit var txtReadTimesCount: TextView
    private lateinit var txtReadTimesTitle: TextView
    /**
     * Only bind reads this. 0 gives the first badge style; any value other than 0, 1 or 2 gives
     * the plain style.
     */
    var position = 0

    init {
        verticalLayout {
            // One third of the screen width after subtracting 66dp. For example, a 1080px screen
            // at density 3 gives (1080 - 198) / 3 = 294px.
            val itemWidth = (screenWidth - DisplayUtils.dpToPx(context, 66f)) / 3
            layoutParams = LinearLayout.LayoutParams(
                    itemWidth,
                    wrapContent
            )

            linearLayout {
                id = View.generateViewId()
                relativeLayout {
                    relativeLayout {
                        // Cover size: the width leaves 6dp for the side strip. The height is
                        // (itemWidth - 6dp) / 4 * 5 in integer math, so the division truncates
                        // before the multiply: 294 - 18 = 276, 276 / 4 = 69, 69 * 5 = 345px.
                        imgIcon = customView<ImageView> {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.bg_default_pic_book
                        }.lparams(width = itemWidth - dip(6), height = (itemWidth - dip(6)) / 4 * 5){

                        }

                        // A 52dp square badge anchored to the cover's bottom-right corner, inset
                        // 2dp on each side.
                        rlReadTimesBg = relativeLayout {
                            clipChildren=false
                            backgroundResource = R.drawable.bg_reading_report_times1
                            verticalLayout {
                                clipChildren=false
                                txtReadTimesTitle = addText(this, getAppString(R.string.reading_report_times)) {
                                    textColor = ThemeColors.instance.colorSecondary
                                    textSize = 8f
                                }.lparams{
                                    // The negative bottom margins here and on the count pull the
                                    // label and the number closer together. clipChildren = false
                                    // on the parents lets content pushed past their bounds still
                                    // draw.
                                    bottomMargin = -dip(6)
                                    gravity = Gravity.CENTER
                                }

                                txtReadTimesCount = addText(this) {
                                    textColor = ThemeColors.instance.colorSecondary
                                    textSize = 20f
                                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                                    gravity = Gravity.CENTER
                                    singleLine = true
                                    ellipsize = TextUtils.TruncateAt.END
                                }.lparams(width = matchParent) {
                                    bottomMargin = -dip(6)
                                }
                            }.lparams(width = matchParent) {
                                centerVertical()
                            }
                        }.lparams(width = dip(52), height = dip(52)) {
                            alignParentBottom()
                            alignParentRight()
                            rightMargin = dip(2)
                            bottomMargin = dip(2)
                        }
                    }.lparams(
                            width = itemWidth - dip(6),
                            height = (itemWidth - dip(6)) / 4 * 5
                    )

                    // Overlay drawn over the cover. sameTop/sameBottom tie it to the cover's
                    // vertical extent, and its width follows the drawable.
                    imgBookMask = imageView {
                        imageResource = R.drawable.bg_book_personal_mask
                        scaleType = ImageView.ScaleType.FIT_XY
                    }.lparams(width = wrapContent, height = (itemWidth - dip(6)) / 4 * 5) {
                        marginStart = dip(2)
                        sameTop(imgIcon)
                        sameBottom(imgIcon)
                    }
                }.lparams{
                    // Zero width with weight 1 lets the cover block take whatever the row has left
                    // after the fixed 6dp side strip.
                    width = dip(0)
                    weight = 1f
                }

                // A 6dp strip to the right of the cover, at the same height as the cover. The 6dp
                // subtracted from the cover width makes room for it.
                imgBookSide = imageView {
                    scaleType = ImageView.ScaleType.FIT_XY
                    backgroundResource = R.drawable.bg_book_shelf_copybook
                }.lparams(width = dip(6), height = (itemWidth - dip(6)) / 4 * 5) {

                }
            }

            txtTitle = addText(this) {
                gravity = Gravity.START
                textSize = 13f
                textColor = ThemeColors.instance.colorSecondary

                singleLine = true
            }.lparams(width = matchParent) {
                topMargin = dip(8)
            }
        }
    }


    /**
     * Readable books get a colour cover and the theme's secondary title colour. Other books get a
     * greyscale cover and a fixed dark title colour.
     */
    private fun setOnShelfStatusColor(readable: Boolean){
        if (readable) {
            imgIcon.setGrayscale(false)
            txtTitle.textColor = ThemeColors.instance.colorSecondary
        } else {
            imgIcon.setGrayscale()
            txtTitle.textColor = ThemeColors.instance.toColorInt("#222222")
        }
    }

    /**
     * Three display modes: BLANK hides every view, ROBOT_ICON shows only a fixed icon, and any
     * other value shows a full book entry.
     */
    override fun bind(data: ReadingTimesRecord) {
        if (data.readingTimesRecordDisplay == ReadingTimesRecordDisplay.BLANK) {
            hide(txtTitle)
            hide(imgIcon)
            hide(imgBookMask)
            hide(rlReadTimesBg)
            hide(imgBookSide)
        } else if (data.readingTimesRecordDisplay == ReadingTimesRecordDisplay.ROBOT_ICON) {
            hide(txtTitle)
            show(imgIcon)
            hide(imgBookMask)
            hide(rlReadTimesBg)
            hide(imgBookSide)
            // Clears the placeholder background so only the icon drawable shows.
            imgIcon.backgroundResource = 0
            imgIcon.imageResource = R.drawable.ic_reading_report_likeacard

        } else {
            show(txtTitle)
            show(imgIcon)
            show(imgBookMask)
            show(rlReadTimesBg)
            show(imgBookSide)
            // If the group or current book is null, the title falls back to an empty string and
            // the cover URL to an empty string.
            txtTitle.text = data.dalteNixGroup?.currentDalteNix?.bookName ?: ""
            imgIcon.loadRoundedImageUrl(data.dalteNixGroup?.currentDalteNix?.coverUrl ?: "", context.dip(4), RoundedCornersTransformation.CornerType.RIGHT)

            // Values above 999 are truncated, not rounded, and get no suffix. 1234 gives 1234 /
            // 1000 = 1 and 1234 % 1000 / 100 = 2, so the text is "1.2". 1999 gives "1.9".
            val times = data.times
            // 超过 999 次时按千显示，保留一位小数
            txtReadTimesCount.text = if (times > 999) {
                "${times / 1000}.${times % 1000 / 100}"
            } else times.toString()


            // A missing book counts as not readable, so its cover is greyed.
            val readable: Boolean = data.dalteNixGroup?.currentDalteNix?.readable ?: false
            setOnShelfStatusColor(readable)
        }

        // This runs in every mode, including BLANK, so the badge style always matches the current
        // position even while the badge is hidden.
        val themeColors = ThemeColors.instance
        when (position) {
            0 -> {
                txtReadTimesTitle.textColor = themeColors.colorSecondary
                txtReadTimesCount.textColor = themeColors.colorSecondary
                rlReadTimesBg.backgroundResource = R.drawable.bg_reading_report_times1
            }
            1 -> {
                txtReadTimesTitle.textColor = themeColors.colorSecondary
                txtReadTimesCount.textColor = themeColors.colorSecondary
                rlReadTimesBg.backgroundResource = R.drawable.bg_reading_report_times2
            }
            2 -> {
                txtReadTimesTitle.textColor = themeColors.colorSecondary
                txtReadTimesCount.textColor = themeColors.colorSecondary
                rlReadTimesBg.backgroundResource = R.drawable.bg_reading_report_times3
            }
            else -> {
                // Positions other than 0, 1 and 2 use a dark label, a grey count and a translucent
                // background instead of the three badge drawables.
                txtReadTimesTitle.textColor = themeColors.toColorInt("#222222")
                txtReadTimesCount.textColor = themeColors.toColorInt("#888888")
                rlReadTimesBg.backgroundResource = R.drawable.bg_rectangle_translucent_3
            }
        }

    }
}
