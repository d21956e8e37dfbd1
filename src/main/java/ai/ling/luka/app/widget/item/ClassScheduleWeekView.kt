/*
 * Shows one day of a class-schedule week strip as a small grey tile, with a weekday label above a
 * month.day date. The init block builds the two text views once, and bindData fills them for each
 * DateTime. When the date falls on the current weekday, it switches to muted colors and the
 * localized today string.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime

class ClassScheduleWeekView(ctx: Context): BaseItemView<DateTime>(ctx) {

    private lateinit var txtDayOfWeek: TextView
    private lateinit var txtDate: TextView

    init {
        verticalLayout {
            // The tile size goes through scaledWidth and scaledHeight, while the gap above the
            // date uses plain dip(4).
            layoutParams = LinearLayout.LayoutParams(
                    scaledWidth(58), scaledHeight(59))
            gravity = Gravity.CENTER
            backgroundColor = ThemeColors.toColorInt("#EEEEEE")

            txtDayOfWeek = addTextDefaults {
                textSize = 16f
                singleLine = true
            }
            txtDate = addTextDefaults {
                textSize = 12f
                singleLine = true
            }.lparams {
                topMargin = dip(4)
            }
        }
    }

    override fun bindData(data: DateTime) {
        val now = DateTime.now()

        var dayOfWeekText = data.toLocalDate().dayOfWeek().asShortText
        // This compares only the weekday of now and data, so any date on the current weekday takes
        // this branch. Both branches set both colors, so no color carries over from an earlier
        // bind.
        if (now.dayOfWeek == data.dayOfWeek) {
            txtDayOfWeek.textColor = ThemeColors.toColorInt("#888888")
            txtDate.textColor = ThemeColors.toColorInt("#888888")
            dayOfWeekText = context.getContextString(R.string.today)
        } else {
            txtDayOfWeek.textColor = ThemeColors.colorPrimary
            txtDate.textColor = ThemeColors.toColorInt("#AAAAAA")
        }

        txtDayOfWeek.text = dayOfWeekText
        // For 5 March this gives 03.05.
        txtDate.text = data.toLocalDate().toString("MM.dd")
    }
}
