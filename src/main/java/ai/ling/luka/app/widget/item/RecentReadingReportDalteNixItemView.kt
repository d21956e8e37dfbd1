/*
 * Builds one cell of a recent-reading row and fills it from a ReadingDurationRecord. The cell
 * shows a book cover with a duration badge, side images for a page edge, and a one-line title. The
 * init block builds the views once and assigns the lateinit fields that bindData writes to later.
 * Callers must set position, totalCount and type before each bindData, because bindData reads them
 * to choose the title color and whether the cover is masked by a "more books" overlay. That
 * overlay opens the full recent-reading list.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.page.activity.ReadingReportDetailActivity
import ai.ling.luka.app.page.activity.RecentReadingListActivity
import ai.ling.skel.utils.DisplayUtils
import analytics.AnalysisManager
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.alignBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignTop
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ThemeColors

class RecentReadingReportDalteNixItemView(ctx: Context) : BaseItemView<ReadingDurationRecord>(ctx) {
    private lateinit var imgIcon: ImageView
    private lateinit var txtTime: TextView
    private lateinit var txtMoreBooks: TextView
    private lateinit var txtTitle: TextView
    /**
     * Zero-based slot index; bindData treats only the value 5 specially.
     */
    var position = 0
    /**
     * Used only in slot 5, where totalCount minus the six visible slots gives the number of books
     * not shown.
     */
    var totalCount = 0
    /**
     * Affects only the title color of readable items.
     */
    var type = ReadingListType.READING_REPORT_DETAIL

    /**
     * Takes seconds and zero-pads each part to two digits, so 3725 gives hours "01", minutes "02"
     * and seconds "05". Hours of 100 or more keep all their digits.
     */
    private fun formatDuration(duration: Int): String {
        var hourStr = (duration / (60 * 60)).toString()
        if (hourStr.length < 2) {
            hourStr = "0$hourStr"
        }
        var minStr = (duration % (60 * 60) / 60).toString()
        if (minStr.length < 2) {
            minStr = "0$minStr"
        }
        var secStr = (duration % (60 * 60) % 60).toString()
        if (secStr.length < 2) {
            secStr = "0$secStr"
        }
        // The hour field appears only from one hour up, so 3725 gives "01:02:05" while 125 gives
        // "02:05".
        return if (duration >= 60 * 60) {
            "$hourStr:$minStr:$secStr"
        }
        else {
            "$minStr:$secStr"
        }
    }

    /**
     * Unreadable items always get a grayscale cover and the dark title color, whatever the type.
     * Readable items get a colored cover, and only they take the type-dependent title color.
     */
    private fun setOnShelfStatusColor(onShelf: Boolean) {
        if (onShelf) {
            imgIcon.setGrayscale(false)
            if (type == ReadingListType.READING_REPORT_DETAIL) {
                txtTitle.setTextColor(ThemeColors.colorSecondary)
            }
            else {
                txtTitle.setTextColor(ThemeColors.parseColor("#222222"))
            }
        }
        else {
            imgIcon.setGrayscale()
            txtTitle.setTextColor(ThemeColors.parseColor("#222222"))
        }
    }

    override fun bindData(data: ReadingDurationRecord) {
        // A null group or entry sets null text, which the TextView shows as empty.
        txtTitle.text = data.dalteNixGroup?.currentDalteNix?.bookName
        val coverUrl = data.dalteNixGroup?.currentDalteNix?.coverUrl ?: ""
        imgIcon.loadRoundedImageUrl(coverUrl, context.dip(4), RoundedCornersTransformation.CornerType.RIGHT)
        txtTime.text = formatDuration(data.duration)
        // A missing readable flag counts as not readable, so the cover is grayed.
        val onShelf = data.dalteNixGroup?.currentDalteNix?.readable ?: false
        setOnShelfStatusColor(onShelf)
        // the sixth slot turns into a link to the full list when more books are left
        if (position == 5) {
            // For example, totalCount 10 gives count 4, and the overlay shows the formatted string
            // with 4. With six or fewer books, count is 0 or less and the overlay stays hidden.
            val count = totalCount - 6
            if (count > 0) {
                txtMoreBooks.text = String.format(getAppString(R.string.recent_reads_more_books), count)
                txtMoreBooks.show()
                // The click casts context to ReadingReportDetailActivity, so this cell must be
                // hosted there before the overlay is tapped.
                txtMoreBooks.onClick {
                    AnalysisManager.sendEvent(AnalysisEventPool2.ReadingReportRecentRead)
                    (context as ReadingReportDetailActivity).startActivity<RecentReadingListActivity>()
                }
            }
            else {
                // Hiding in each non-overlay case clears any overlay that an earlier bindData
                // showed on this same view.
                txtMoreBooks.hide()
            }
        }
        else {
            txtMoreBooks.hide()
        }
    }

    val ctx: Context = ctx

    init {
        verticalLayout {
            // three items share the screen width minus the side spacing
            val itemWidth = (getScreenWidth() - DisplayUtils.dp2px(context, 66f)) / 3
            // The cover box below is itemWidth minus 6 dp wide, with the integer height width / 4
            // * 5. With 294 px that is 276 px wide and 69 * 5 = 345 px tall, because the division
            // runs first.
            layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout {
                id = View.generateViewId()
                relativeLayout {
                    val colors = intArrayOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED"))
                    val bgDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    // Corner pairs run top-left, top-right, bottom-right, bottom-left, so only the
                    // left corners are rounded. The badge sits flush against the cover's right
                    // edge.
                    bgDrawable.cornerRadii = floatArrayOf(context.dip(100f).toFloat(), context.dip(100f).toFloat(), 0f, 0f, 0f, 0f, context.dip(100f).toFloat(), context.dip(100f).toFloat())
                    relativeLayout {
                        relativeLayout {
                            // The generated id lets the badge and the side image align to the
                            // cover through RelativeLayout rules, which refer to views by id.
                            imgIcon = customView<ImageView> {
                                id = View.generateViewId()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                setBackgroundResource(R.drawable.bg_media_manager_item)
                            }.lparams(width = itemWidth - context.dip(6), height = (itemWidth - context.dip(6)) / 4 * 5)

                            txtTime = addText("") {
                                setBackground(bgDrawable)
                                this.leftPadding = context.dip(10)
                                this.rightPadding = context.dip(3)
                                setTextColor(ThemeColors.colorSecondary)
                                textSize = 12f
                            }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                                // Pins the badge to the cover's right edge and raises it 15 dp
                                // above the cover's bottom.
                                alignParentRight()
                                bottomMargin = context.dip(15)
                                alignBottom(imgIcon)
                            }

                            // Added after the cover with the same size, so it draws on top. Its
                            // white background hides the cover whenever bindData shows it.
                            txtMoreBooks = addTextDefaults {
                                setTextColor(ThemeColors.colorSecondary)
                                textSize = 30f
                                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                                gravity = Gravity.CENTER
                                setBackgroundColor(ThemeColors.parseColor("#FFFFFF"))
                            }.lparams(width = itemWidth - context.dip(6), height = (itemWidth - context.dip(6)) / 4 * 5)
                        }
                    }.lparams(width = itemWidth - context.dip(6), height = (itemWidth - context.dip(6)) / 4 * 5)
                    imageView {
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(R.drawable.img_reading_report_picture_book)
                    }.lparams {
                        marginStart = context.dip(2)

                        alignTop(imgIcon)
                        alignBottom(imgIcon)
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = (itemWidth - context.dip(6)) / 4 * 5
                    }
                }.lparams {
                    width = context.dip(0)
                    weight = 1f
                }

                // A fixed 6 dp strip at cover height that closes the right side of the row.
                imageView {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageResource(R.drawable.img_reading_report_picture_book1)
                }.lparams(width = context.dip(6), height = (itemWidth - context.dip(6)) / 4 * 5)
            }

            // Kept to one line under the cover row with an 8 dp gap, so titles of any length keep
            // every cell the same height.
            txtTitle = addTextDefaults {
                gravity = Gravity.START
                textSize = 13f
                singleLine = true
            }.lparams(width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                topMargin = context.dip(8)
            }
        }
    }

}
