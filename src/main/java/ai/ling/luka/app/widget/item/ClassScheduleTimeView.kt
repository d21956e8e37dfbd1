/*
 * Shows a 30-minute time slot as start time, a tilde and end time on three stacked lines inside a
 * light grey box. bindData takes the slot's start as a Joda DateTime and derives the end by adding
 * 30 minutes.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.ThemeColors
import android.content.Context
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.textColor
import org.joda.time.DateTime

/**
 * ClassScheduleTimeView用于展示目标课程对应的时间区间
 */
class ClassScheduleTimeView(ctx: Context): BaseItemView<DateTime>(ctx) {
    private lateinit var txtTime: TextView

    /**
     * A Joda pattern for a 24-hour clock with zero-padded hours and minutes.
     */
    private val timeFormat = "HH:mm"

    init {
        frameLayout {
            txtTime = addText {
                textSize = 12f
                textColor = ThemeColors.color("#888888")
                backgroundColor = ThemeColors.color("#F7F7F7")
            }.lparams(scaleByWidth(51), scaleByHeight(66)) {
                topMargin = dip(2)
                rightMargin = dip(2)
            }
        }
    }

    override fun bindData(data: DateTime) {
        val time1 = data.toString(timeFormat)
        // The end is always start plus 30 minutes. For example, 09:45 gives 10:15, and 23:45 gives
        // 00:15 because no date is shown.
        val time2 = data.plusMinutes(30).toString(timeFormat)

        txtTime.text = "$time1\n~\n$time2"
    }
}
