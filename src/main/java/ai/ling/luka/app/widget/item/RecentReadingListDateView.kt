/*
 * Builds a horizontal strip of date items, one per status in the given list. Index 0 is today and
 * each later index is one day earlier, and rows of small dots fill the gaps between items.
 * setItems drives the whole build: it stores the statuses, works out gap and dot sizes, rebuilds
 * the child views and the timestamps in days, then selects the first item. A click resets the
 * items to their stored statuses, marks the clicked one selected, and passes its index and
 * matching days entry to onItemClick.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class RecentReadingListDateView(ctx: Context) : LinearLayout(ctx) {
    private val screenWidth: Int = DisplayUtils.getScreenWidth(context)
    private val dotWidth: Int = context.dip(2)
    private val dotGap: Int = context.dip(4)
    private val itemWidth: Int = context.dip(30)
    private val edgeMargin: Int = context.dip(14)
    var defaultStatusList : MutableList<RecentReadingListDateItem.STATUS> = mutableListOf(
        RecentReadingListDateItem.STATUS.UNSELECTED,
        RecentReadingListDateItem.STATUS.UNSELECTED,
        RecentReadingListDateItem.STATUS.UNSELECTED,
        RecentReadingListDateItem.STATUS.UNSELECTED,
        RecentReadingListDateItem.STATUS.UNSELECTED,
        RecentReadingListDateItem.STATUS.UNSELECTED
        )
    private var itemCount = defaultStatusList.size
    private var itemSpacing = 0
    private var dotCount = 0
    private var startOffset = 0

    var onItemClick: (Int, String) -> Unit = { _, _ ->  }
    var items: ArrayList<RecentReadingListDateItem> = ArrayList()
    var itemStatus: MutableList<RecentReadingListDateItem.STATUS> = ArrayList()
    var days: MutableList<String> = ArrayList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        // This runs setItems with the six unselected defaults and a no-op callback, so the strip
        // is built before any caller sets its own items.
        setItems(defaultStatusList){_,_->}
    }

    // Splits the free width between items and fits as many dots as possible into each gap, centered.
    private fun calculateSpacing() {
        // The free width is split over itemCount - 1 gaps; one item has no gap, so it divides by 1.
        // Example at 3 px per dip: 1080 wide with 6 items gives (1080 - 84 - 540) / 5 = 91 px per
        // gap.
        itemSpacing = (screenWidth - edgeMargin * 2 - (itemWidth * itemCount)) / (itemCount - 1).coerceAtLeast(1)
        // Continuing the 3 px example: gap 91, dot 6, step 6 + 12 = 18, so (91 - 6) / 18 = 4.72
        // truncates to 4, plus 1 gives 5 dots.
        dotCount = (((itemSpacing - dotWidth).toFloat()) / (dotWidth + dotGap)).toInt() + 1
        // Continuing the example, the offset is (91 - 72 - 6) / 2 = 6 px, split evenly to the left
        // and right of the dots.
        startOffset = (itemSpacing - (dotWidth + dotGap) * (dotCount - 1) - dotWidth) / 2
    }

    private fun buildItems() {
        items.clear()
        removeAllViews()
        updateDays()
        // Every item but the last is followed by a dot row. The last item is added after the loop,
        // so nothing trails it.
        for (i in 0..itemCount - 2) {
            val dateItem = RecentReadingListDateItem(context)
            items.add(dateItem)
            dateItem.status = itemStatus[i]
            val dateStr = formatDateLabel(i)
            dateItem.strDate = dateStr
            // Only the first item gets explicit layout params, giving it the edge margin on its
            // left.
            if (i == 0) {
                val leftLayoutParams =
                    LinearLayout.LayoutParams(dateItem.context.dip(30), wrapContent)
                leftLayoutParams.leftMargin = edgeMargin
                dateItem.layoutParams = leftLayoutParams
            }
            dateItem.setOnClickListener {
                handleItemClick(i, it)
            }
            addView(dateItem)
            addView(createDotRow())
        }
        val dateItem = RecentReadingListDateItem(context)
        items.add(dateItem)
        dateItem.status = itemStatus.last()
        dateItem.strDate = formatDateLabel(itemCount - 1)
        dateItem.setOnClickListener {
            handleLastItemClick()
        }
        addView(dateItem)
    }

    private fun createDotRow(): View {
        val dotsRow = LinearLayout(context)
        dotsRow.orientation = HORIZONTAL

        // When the gap fits fewer than two dots, the row is returned with no dots.
        if (dotCount < 2) return dotsRow

        for (i in 0 until dotCount) {
            val dot = View(dotsRow.context)
            val dotLP = LinearLayout.LayoutParams(dot.context.dip(2), dot.context.dip(2))
            dotLP.leftMargin = if (i == 0) startOffset else 0
            // The last dot takes startOffset instead of a gap, so the row's width comes close to
            // itemSpacing, apart from integer rounding.
            dotLP.rightMargin = if (i == dotCount - 1) startOffset else dotGap
            dotLP.topMargin = dot.context.dip(5)
            dot.layoutParams = dotLP
            dot.setBackgroundResource(R.drawable.bg_circle_dark_gray)
            dotsRow.addView(dot)
        }
        return dotsRow
    }

    private fun formatDateLabel(index: Int): String {
        if (index < 0) return ""
        val today = LocalDateTime.now(DateTimeZone.getDefault())
        val isZhLocale = Locale.getDefault().language == "zh"
        var dateStr = if (index == 0) {
            context.getContextString(R.string.label_today)
        } else {
            val targetDay = today.minusDays(index)
            // Month and day are zero-padded, so the 5th of March reads "03.05".
            val month = targetDay.monthOfYear.toString().let { if (it.length < 2) "0${it}" else it }
            val day = targetDay.dayOfMonth.toString().let { if (it.length < 2) "0${it}" else it }
            "$month.$day"
        }
        // Indexes 1 and 2 replace the computed month.day string with the yesterday and
        // day-before-yesterday labels.
        if (index == 1) {
            dateStr = context.getContextString(R.string.label_yesterday)
        }
        if (index == 2) {
            dateStr = context.getContextString(R.string.label_the_day_before_yesterday)
        }
        return dateStr
    }

    // Fills days with one timestamp per item, today first, going back one day each.
    private fun updateDays() {
        days.clear()
        for (i in 0 until itemCount) {
            val date = LocalDateTime.now(DateTimeZone.getDefault()).minusDays(i)
            // The timestamp carries the date, the time of day and the default zone's offset, taken
            // at build time.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            val currentDate = sdf.format(date.toDate())
            days.add(currentDate)
        }
    }

    private fun selectItem(position: Int) {
        // The method does nothing when the position is out of range or when items and itemStatus
        // differ in size.
        if (position !in 0..<items.size || items.isEmpty() || itemStatus.isEmpty() || items.size != itemStatus.size) return
        // Each item goes back to its stored status before the chosen one is marked, so the
        // previous click's selection is cleared.
        for (i in items.indices) {
            items[i].status = itemStatus[i]
        }
        items[position].status =  RecentReadingListDateItem.STATUS.SELECTED
    }

    fun  setItems(list: List<RecentReadingListDateItem.STATUS>, itemClick: (Int, String) -> Unit) {
        // An empty list leaves the current views, statuses and callback unchanged.
        if (list.isEmpty()) return
        this.itemCount = list.size
        if (itemCount <= 0) return
        this.onItemClick = itemClick
        itemStatus.clear()
        itemStatus.addAll(list)
        // The order matters: createDotRow reads dotCount and startOffset, and selectItem needs
        // items that buildItems fills.
        calculateSpacing()
        buildItems()
        selectItem(0)
    }

    private fun handleItemClick(index: Int, view: View) {
        selectItem(index)
        // The same index reads days, which updateDays filled in item order.
        onItemClick(index, days[index])
    }

    private fun handleLastItemClick() {
        selectItem(itemCount - 1)
        onItemClick(itemCount - 1, days[itemCount - 1])
    }

}
