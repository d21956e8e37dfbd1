/*
 * Shows an 18dp icon above a 34dp-wide date label for one clock date and fills them from a
 * ClockDateEntity. init builds the views and sets the two lateinit fields, so bindClockDate only
 * works after construction. Binding picks the active or normal icon from isSelect and labels the
 * date as today, tomorrow or month.day.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.model.entity.ui.ClockDateEntity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

class CardTimeItem(context: Context) : LinearLayout(context) {
    lateinit var iamgeView: ImageView
    lateinit var textDateView: TextView

    init {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // 选中的Icon
            val icon = imageView {
                imageResource = R.drawable.clock_date_icon_normal
            }.lparams(width = dip(18), height = dip(18)) {
                gravity = Gravity.CENTER
            }
            this@CardTimeItem.iamgeView = icon

            // 预览时间
            val textView = textView {
                textSize = 12f
                gravity = Gravity.CENTER
            }.lparams(width = dip(34)) {
                gravity = Gravity.CENTER
                topMargin = dip(6)
            }
            this@CardTimeItem.textDateView = textView
        }
    }

    fun bindClockDate(clockDateEntity: ClockDateEntity, position: Int) {
        if (clockDateEntity.isSelect) {
            iamgeView.imageResource = R.drawable.clock_date_icon_active
        } else {
            iamgeView.imageResource = R.drawable.clock_date_icon_normal
        }
        val nowDateTime = DateTime.now()
        // Today is matched by comparing the year-month-day strings of now and of the entity date,
        // so time of day plays no part.
        val nowDate = nowDateTime.toYearMonthDay().toString()
        // LocalDates built from the fields count whole calendar days, positive when the entity
        // date is later; the next calendar day gives 1.
        val days = Days.daysBetween(
        LocalDate(nowDateTime.year, nowDateTime.monthOfYear, nowDateTime.dayOfMonth),
        LocalDate(clockDateEntity.date.year, clockDateEntity.date.monthOfYear, clockDateEntity.date.dayOfMonth)
        ).days
        if (nowDate == clockDateEntity.date.toYearMonthDay().toString()) {
            textDateView.text = context.getString(R.string.label_day_of_today)
        } else if (days == 1) {
            textDateView.text = context.getString(R.string.label_day_of_tomorrow)
        } else {
            // Other dates, including yesterday, show month and day without padding, so month 3 and
            // day 7 give 3.7.
            textDateView.text = "${clockDateEntity.date.monthOfYear}.${clockDateEntity.date.dayOfMonth}"
        }
    }
}
