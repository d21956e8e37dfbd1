/*
 * A list row for one finished reading clock-in record: a timeline strip on the left and a shadowed
 * card holding a day count, a date range and a badge. Callers use bindWithPosition. It picks the
 * badge and timeline drawables by cycling the row position through two three-entry lists and hides
 * the timeline's top line on the first row. It then fills the day count and delegates to bindData,
 * which stores the record and writes the date range. A click on the card passes the clicked view
 * and the last bound record to onRecordClick.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class FinishedRecordItem @JvmOverloads constructor(context: Context) :
    BaseItemView<ReadingClockIn>(context) {

    /**
     * Last record given to bindData; it is handed to onRecordClick and stays null until the first
     * bind.
     */
    private var currentRecord: ReadingClockIn? = null

    /**
     * Indexed by position modulo its size, so position 4 gives index 1 and shows the first
     * drawable.
     */
    private val badgeResIds = listOf(R.drawable.second, R.drawable.first, R.drawable.third)

    /**
     * Cycles with the same index as badgeResIds, so each row's badge and timeline drawable always
     * come from the same slot.
     */
    private val timeLineResIds = listOf(R.drawable.half_line_with_red, R.drawable.half_line_with_gold, R.drawable.half_line_with_green)

    /**
     * Pattern passed to toString on the record's start and end dates.
     */
    private val dateFormat = "yyyy/MM/dd"

    /**
     * Does nothing by default; it receives null as the record if the card is tapped before any
     * bind.
     */
    var onRecordClick : (View, ReadingClockIn?) -> Unit = { _, _ ->}

    private var totalDaysText: TextView? = null
    private var dateRangeText: TextView? = null
    private var badgeView: ImageView? = null
    private var timeLine: ReadClockTimeLine? = null

    init {
        orientation = HORIZONTAL
        // Added first, so in the horizontal layout the timeline sits left of the card.
        timeLine = customView<ReadClockTimeLine> {
            layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent).apply {
                leftMargin = dip(21)
            }
        }
        customView<ShadowLayout> {
            setOnClickListener {
                onRecordClick(it, currentRecord)
            }
            shadowLeft = dip(11)
            shadowTop = dip(15)
            shadowRight = dip(20)
            shadowBottom = dip(15)
            shadowColor = Color.parseColor("#12000000")
            radius = dip(4)
            blur = dip(5)
            relativeLayout {
                totalDaysText = addText {
                    // A generated id is needed because the date text's relative-layout rules refer
                    // to this view.
                    id = View.generateViewId()
                    singleLine = true
                    textSize = 17f
                    textColor = Color.parseColor("#FF444444")
                }.lparams {
                    leftMargin = dip(22)
                    topMargin = dip(18)
                }

                dateRangeText = addText {
                    id = View.generateViewId()
                    textSize = 13f
                    textColor = Color.parseColor("#FFACA29A")
                }.lparams {
                    // The date text is placed under the day count and aligned to its left edge,
                    // which works only because totalDaysText is assigned before this block runs.
                    totalDaysText?.let {
                        sameLeft(it)
                        below(it)
                    }
                    topMargin = dip(8)
                    bottomMargin = dip(24)
                }

                badgeView = imageView{
                }.lparams{
                    // Pins the badge to the card's bottom-right corner.
                    alignParentRight()
                    alignParentBottom()
                }
            }
        }
    }

    /**
     * Sets only the stored record and the date range, so calling it without bindWithPosition
     * leaves the badge, timeline and day count from an earlier bind.
     */
    override fun bindData(data: ReadingClockIn) {
        currentRecord = data
        dateRangeText?.let {
            it.text = "${data.startDate.toString(dateFormat)} - ${data.endDate.toString(dateFormat)}"
        }
    }

    fun bindWithPosition(data: ReadingClockIn, position: Int) {
        // For example, position 5 gives 5 % 3 = 2, which selects the third badge and the green
        // half line.
        badgeView?.imageResource = badgeResIds[position % badgeResIds.size]
        timeLine?.imgDrawableRes = timeLineResIds[position % timeLineResIds.size]
        totalDaysText?.let{
            it.text = context.getContextString(R.string.readclock_item_days).format(data.totalDays)
        }
        // The first row draws no line above its timeline mark.
        timeLine?.showTopLine = position != 0
        bindData(data)
    }
}
