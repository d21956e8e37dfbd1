/*
 * Lays out a horizontal row of date labels, one for each entry in a status list, with a row of
 * small dots filling the gap between each pair of neighbours. setItems stores the statuses and the
 * click callback. It then runs calculateLayout to size the gaps from the screen width,
 * rebuildItems to recreate the child views, and updateSelection to mark index 0 as selected. Index
 * 0 is labelled as today and index i as the date i days before now, so the labels run backwards in
 * time from left to right. A click re-applies the stored statuses, selects the clicked item and
 * reports its index.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.localizedString
import ai.ling.luka.app.view.ReadDateItem.STATUS
import ai.ling.luka.app.view.ReadDateItem.STATUS.DISABLE
import ai.ling.luka.app.view.ReadDateItem.STATUS.SELECTED
import app.screen.ScreenUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import java.util.Locale

class ReadDateView(ctx: Context) :
    LinearLayout(ctx) {

    private val screenWidth = ScreenUtils.getScreenWidth(context)
    private val dotSize = context.dip(2)
    private val dotSpacing = context.dip(4)
    private val itemWidth = context.dip(30)
    private val edgeMargin = context.dip(14)
    /**
     * These are filled by calculateLayout from the screen width and itemCount, and the dot rows
     * built in rebuildItems depend on them, so calculateLayout must run first.
     */
    private var itemGap = 0
    private var dotsPerPage = 0
    private var dotOffset = 0

    var onItemClick: (Int) -> Unit = {}
    var defaultStatusList = mutableListOf(
        DISABLE,
        DISABLE
        , DISABLE, DISABLE, DISABLE, DISABLE
    )

    var items: ArrayList<ReadDateItem> = ArrayList()
    /**
     * Starts at the default list's size so the layout can be computed during init; setItems
     * replaces it later.
     */
    private var itemCount: Int = defaultStatusList.size
    var itemStatus: MutableList<STATUS> = ArrayList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        setItems(defaultStatusList) { }
    }

    /**
     * An empty list does nothing, so the previous views and callback stay in place.
     */
    fun setItems(list: List<STATUS>, itemClick: (Int) -> Unit) {
        if (list.isEmpty()) return
        this.itemCount = list.size
        if (itemCount <= 0) return
        onItemClick = itemClick
        itemStatus.clear()
        itemStatus.addAll(list)
        calculateLayout()
        rebuildItems()
        updateSelection(0)
    }

    private fun updateSelection(i: Int) {
        // An out-of-range index, or a size mismatch between views and statuses, leaves every item
        // unchanged.
        if (i < 0 || i >= items.size || items.isEmpty() || itemStatus.isEmpty() || items.size != itemStatus.size) {
            return
        }

        items.forEachIndexed { index, item -> item.status = itemStatus[index] }
        items[i].status = SELECTED
    }

    private fun calculateLayout() {
        // Example at 3 px per dip on a 1080 px wide screen with six items: (1080 - 84 - 540) / 5 =
        // 91 px per gap. With a single item the divisor is clamped to 1.
        itemGap = (screenWidth - 2 * edgeMargin - (itemCount * itemWidth)) / (itemCount - 1).coerceAtLeast(1)
        // Continuing the example: (91 - 6) / 18 = 4.7, which truncates to 4, and adding 1 gives 5
        // dots per gap.
        dotsPerPage = ((itemGap - dotSize).toFloat() / (dotSpacing + dotSize)).toInt() + 1
        // Centres the dots in the gap: (91 - 4 * 18 - 6) / 2 = 6 px on each side.
        dotOffset = (itemGap - (dotsPerPage - 1) * (dotSize + dotSpacing) - dotSize) / 2
    }

    private fun rebuildItems() {
        items.clear()
        removeAllViews()
        // Every item except the last is followed by a dot row. With a single item this range is
        // empty and only the last item is added.
        for (i in 0..itemCount - 2) {
            ReadDateItem(context).also {
                items.add(it)
                it.status = itemStatus[i]
                it.strDate = formatDate(i)
                if (i == 0) {
                    it.layoutParams =
                        LinearLayout.LayoutParams(it.context.dip(30), wrapContent).apply {
                            leftMargin = edgeMargin
                        }
                }
                it.setOnClickListener {
                    updateSelection(i);onItemClick(i)
                }
                addView(it)
            }

            addView(createDotIndicator())
        }
        //最后一个
        ReadDateItem(context).also {
            // The last item gets no trailing dot row and no explicit margins.
            items.add(it)
            it.status = itemStatus.last()
            it.strDate = formatDate(itemCount - 1)
            it.setOnClickListener {
                updateSelection(this@ReadDateView.itemCount - 1);onItemClick(
                this@ReadDateView.itemCount - 1
            )
            }
            addView(it)
        }
    }

    private fun createDotIndicator() = LinearLayout(context).apply {
        orientation = HORIZONTAL
        // Fewer than two dots leaves the row empty.
        if (dotsPerPage < 2) return@apply

        for (i in 0 until dotsPerPage) {
            View(context).apply {
                layoutParams = LinearLayout.LayoutParams(context.dip(2), context.dip(2)).apply {
                    leftMargin = if (i == 0) dotOffset else 0
                    rightMargin = if (i == dotsPerPage - 1) dotOffset else dotSpacing
                    topMargin = context.dip(5)
                }

                setBackgroundResource(R.drawable.bg_round_e4)
            }.also { this.addView(it) }
        }
    }

    private fun formatDate(i: Int): String {
        if (i < 0) return ""
        val timeZone = DateTimeZone.getDefault()
        val dateTime = LocalDateTime.now(timeZone)
        var strDate = "";
        // Past days are formatted as a zero-padded month and day joined by a dot, such as 03.07
        // for the seventh of March.
        if (i != 0) {
            val minusDays = dateTime.minusDays(i)
            val month = minusDays.monthOfYear.toString()
            val date = minusDays.dayOfMonth.toString()
            val month1 = if (month.length < 2) "0$month" else month
            val day = if (date.length < 2) "0$date" else date
            strDate = "$month1.$day"
        } else {
            strDate = context.localizedString(R.string.global_common_today)
        }
        val currentLanguageCode = Locale.getDefault().language
        // Only when the default language is Chinese do indices 1 and 2 get their own localized
        // words instead of a date.
        if (currentLanguageCode == "zh") {

            if (i == 1) {
                strDate = context.localizedString(R.string.global_common_yesterday)
            }
            if (i == 2) {
                strDate = context.localizedString(R.string.global_common_the_day_before_yesterday)
            }
        }

        return strDate
    }

}
