/*
 * Shows one month at a time. A header holds previous and next arrows around the month written as
 * yyyy-MM; below it sit a week bar and a MonthView grid. setDateRange stores the range and the
 * highlighted dates as LocalDates and opens a starting month. showMonth is the only place the
 * month changes: it allows only months that overlap the range and enables the arrows to match.
 * MonthView asks the listener set in init about each day, and the listener answers by turning the
 * day number into a date in the current month.
 */
package ai.ling.luka.app.widget.CalendarView

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * 月历：上方是年月和前后翻月，下面是星期栏 [WeekBar] 与当月格子 [MonthView]。
 * [setDateRange] 给出可看的日期区间（区间内的日子画底色）和要突出的日子（如已打卡的日子），
 * 翻月只在区间所在的月份之间进行
 */
class LukaCalendarView(ctx: Context) : _LinearLayout(ctx) {

    private var minDate = LocalDate.now()
    private var maxDate = LocalDate.now()
    private var highlighted: Set<LocalDate> = emptySet()
    /**
     * Always the first day of the shown month; day() builds each date from it.
     */
    private var month = LocalDate.now().withDayOfMonth(1)

    private lateinit var txtMonth: TextView
    private lateinit var txtPrev: TextView
    private lateinit var txtNext: TextView
    private val monthView = MonthView(ctx)

    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        linearLayout {
            gravity = Gravity.CENTER
            txtPrev = textView("‹") {
                textSize = 20f
                gravity = Gravity.CENTER
                setOnClickListener { showMonth(month.minusMonths(1)) }
            }.lparams(dip(48), matchParent)
            txtMonth = textView {
                textSize = 16f
                textColor = Color.BLACK
                gravity = Gravity.CENTER
            }.lparams(0, matchParent) { weight = 1f }
            txtNext = textView("›") {
                textSize = 20f
                gravity = Gravity.CENTER
                setOnClickListener { showMonth(month.plusMonths(1)) }
            }.lparams(dip(48), matchParent)
        }.lparams(matchParent, dip(40))
        addView(WeekBar(ctx), LinearLayout.LayoutParams(matchParent, dip(30)))
        // Height 0 with weight 1 gives the grid all the vertical space left after the header and
        // the week bar.
        addView(monthView, LinearLayout.LayoutParams(matchParent, 0, 1f))
        monthView.onDrawStyleListener = object : MonthView.DayStyleListener {
            override fun hasBackground(dayOfMonth: Int) = inRange(day(dayOfMonth))
            override fun isHighlighted(dayOfMonth: Int) = day(dayOfMonth) in highlighted
            // A highlighted day starts a run when the day before it is not highlighted. For
            // highlights on the 3rd to the 5th, the 3rd starts the run, the 5th ends it, and the
            // 4th does neither.
            override fun isHighlightStart(dayOfMonth: Int) = day(dayOfMonth).minusDays(1) !in highlighted
            override fun isHighlightEnd(dayOfMonth: Int) = day(dayOfMonth).plusDays(1) !in highlighted
            // The range uses the same rule: a day starts it when the previous day is outside, so
            // minDate is the start and maxDate is the end.
            override fun isRangeStart(dayOfMonth: Int) = !inRange(day(dayOfMonth).minusDays(1))
            override fun isRangeEnd(dayOfMonth: Int) = !inRange(day(dayOfMonth).plusDays(1))
            override fun hasIcon(dayOfMonth: Int) = false
            override fun getIconRes() = 0
        }
    }

    fun setDateRange(min: DateTime, max: DateTime, highlightedDates: List<DateTime>) {
        minDate = min.toLocalDate()
        maxDate = max.toLocalDate()
        highlighted = highlightedDates.map { it.toLocalDate() }.toSet()
        // 今天在区间内时从今天所在的月看起，否则从区间的第一个月看起
        val today = LocalDate.now()
        showMonth(if (inRange(today)) today else minDate)
    }

    private fun showMonth(target: LocalDate) {
        val first = target.withDayOfMonth(1)
        // Whole months are compared, so any month holding part of the range can be shown; a target
        // outside those months leaves the view unchanged.
        if (first.isBefore(minDate.withDayOfMonth(1)) || first.isAfter(maxDate.withDayOfMonth(1))) return
        month = first
        txtMonth.text = month.toString("yyyy-MM")
        // The previous arrow is enabled only after the range's first month and the next arrow only
        // before its last month, so a range inside a single month disables both.
        txtPrev.isEnabled = month.isAfter(minDate.withDayOfMonth(1))
        txtNext.isEnabled = month.isBefore(maxDate.withDayOfMonth(1))
        monthView.currentYearMonthFirstDateTime = month.toDateTimeAtStartOfDay()
        monthView.invalidate()
    }

    private fun day(dayOfMonth: Int) = month.withDayOfMonth(dayOfMonth)

    private fun inRange(date: LocalDate) = !date.isBefore(minDate) && !date.isAfter(maxDate)
}
