/*
 * Renders one recently read book as a list cell, with a cover, a reading-time badge overlaid on
 * the cover's bottom-right corner, and a one-line title underneath. The init block builds the view
 * tree once and stores the cover, badge and title in lateinit fields. bind then fills those fields
 * from a ReadingDurationRecord, so it must only run after construction.
 */
package ai.ling.luka.app.widget.item.search

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.widget.BookCoverView
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

/**
 * Item view bound to ReadingDurationRecord; the lateinit fields are assigned in init, before bind
 * can touch them.
 */
class RecentReadingListItemView(val ctx: Context) : BaseItemView<ReadingDurationRecord>(ctx) {

    private lateinit var imgCover: BookCoverView
    private lateinit var rlCover: RelativeLayout
    private lateinit var txtTime: TextView
    private lateinit var txtTitle: TextView

    init {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)

            val colorBorder = intArrayOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED"))
            // Blue left-to-right gradient used as the background of the time badge.
            var gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorBorder)
            // The cornerRadii pairs run top-left, top-right, bottom-right, bottom-left, so only
            // the left corners are rounded and the right edge stays square.
            val radius = floatArrayOf(
                dip(100f).toFloat(), dip(100f).toFloat(), 0f, 0f, 0f, 0f, dip(100f).toFloat(), dip(100f).toFloat()
            )
            gradientDrawable.cornerRadii = radius

            relativeLayout {
                // A generated id is needed because the badge's sameRight and sameBottom rules
                // anchor to this view by id.
                rlCover = relativeLayout {
                    id = View.generateViewId()
                    imgCover = customView<BookCoverView> {}
                }

                txtTime = addText("") {
                    background = gradientDrawable
                    leftPadding = dip(10)
                    rightPadding = dip(3)
                    textColor = ThemeColors.colorSecondary()
                    textSize = 12f
                }.lparams {
                    // Pins the badge to the cover's bottom-right edge, then insets it 12dp from
                    // the right and 15dp from the bottom.
                    sameRight(rlCover)
                    rightMargin = dip(12)
                    bottomMargin = dip(15)
                    sameBottom(rlCover)
                }
            }

            txtTitle = addTextDefaults {
                gravity = Gravity.START
                textSize = 13f
                singleLine = true
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(6)
                leftMargin = dip(6)
                rightMargin = dip(6)
            }

        }
    }

    // Seconds as HH:mm:ss, or mm:ss when shorter than an hour
    private fun formatDuration(duration: Int): String {
        // Example: 3725 gives hour "01", minute 125/60 = "02" and second 125%60 = "05", so the
        // result is "01:02:05". An input of 125 gives "02:05", and 100 hours or more gives three
        // hour digits.
        var hour = "${duration / 60 / 60}"
        if (hour.length < 2)
            hour = "0${hour}"

        var minute = "${duration % 3600 / 60}"
        if (minute.length < 2)
            minute = "0${minute}"

        var second = "${duration % 3600 % 60}"
        if (second.length < 2)
            second = "0${second}"

        return if (duration >= 3600)
            "$hour:$minute:$second"
        else
            "$minute:$second"
    }

    /**
     * Turns grayscale on or off for the cover icon according to availability.
     */
    private fun setOnShelfStatusColor(available: Boolean) {
        if (available) {
            imgCover.imgIcon.setGrayscale(false)
            txtTitle.textColor = ThemeColors.parseColor("#222222")
        } else {
            imgCover.imgIcon.setGrayscale()
            txtTitle.textColor = ThemeColors.parseColor("#222222")
        }
    }

    override fun bind(data: ReadingDurationRecord) {
        with(data) {
            txtTitle.text = dalteNixGroup?.currentDalteNix?.bookName
            // A missing URL is passed on as an empty string.
            imgCover.imgIcon.loadImageUrl(dalteNixGroup?.currentDalteNix?.coverUrl ?: "")
            txtTime.text = formatDuration(duration)
            // A null group, entry or readable flag counts as unavailable, so the cover is shown in
            // grayscale.
            setOnShelfStatusColor(dalteNixGroup?.currentDalteNix?.readable ?: false)
        }
    }
}
