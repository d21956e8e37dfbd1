package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.joda.time.DateTime
import org.joda.time.Days
import app.ui.theme.ThemeColors

class TimeLineLabelView(ctx: Context): BaseItemView<DateTime>(ctx) {
    /**
     * Renders one date label in a timeline list: a vertical connector line, a gradient dot and a
     * single-line date text, with the line's vertical extent adjusted per list position.
     */
    private val textViewId = View.generateViewId()
    private val dotViewId = View.generateViewId()
    /**
     * A single drawable is shared by the dot and recoloured in place by updateForPosition instead
     * of creating a new one for each bind.
     */
    private val dotBackground = GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        colors = intArrayOf(ThemeColors.parse("#E53935"), ThemeColors.parse("#FF7B7B"))
        cornerRadius = dip(4).toFloat()
    }

    // views
    private lateinit var lineView: View
    private lateinit var dotView: View
    private lateinit var dateText: TextView

    override fun bind(data: DateTime) {
        // This counts whole calendar days between local dates, so times of day are ignored. A date
        // dated yesterday gives 1, and a future date gives a negative value that falls through to
        // the year checks.
        val daysAgo = Days.daysBetween(data.toLocalDate(), DateTime.now().toLocalDate()).days
        val isRecent = daysAgo in 1..7
        val timeString = if (daysAgo == 0) {
            context.getContextString(R.string.history_time_today)
        } else if (isRecent) {
            context.getContextString(R.string.history_time_recent)
        } else if (data.year == DateTime.now().year) {
            // Dates more than 7 days old but in the current year drop the year, so 10 days ago
            // prints as month and day only.
            data.toString("MM/dd")
        } else {
            data.toString("yyyy/MM/dd")
        }
        dateText.text = timeString
    }

    /**
     * Call this instead of bind directly whenever the row is reused, because it both reshapes the
     * connector line and sets the text.
     */
    fun updateForPosition(position: Int, data: DateTime) {
        lineView.layoutParams.let { params ->
            if (params is RelativeLayout.LayoutParams) {
                // The first row's line starts below the dot, so nothing is drawn above the first
                // entry. Later rows align it with the top of the text so it meets the row above.
                if (position == 0) {
                    params.addRule(RelativeLayout.BELOW, dotViewId)
                    params.removeRule(RelativeLayout.ALIGN_TOP)
                } else {
                    params.addRule(RelativeLayout.ALIGN_TOP, textViewId)
                    params.removeRule(RelativeLayout.BELOW)
                }
                if (position % 2 == 0) {
                    dateText.textColor = ThemeColors.parse("#E53935")
                    dotBackground.colors = intArrayOf(ThemeColors.parse("#E53935"), ThemeColors.parse("#FF7B7B"))
                    dotView.backgroundDrawable = dotBackground
                } else {
                    dateText.textColor = ThemeColors.parse("#E53935")
                    dotBackground.colors = intArrayOf(ThemeColors.parse("#E53935"), ThemeColors.parse("#FF7B7B"))
                    dotView.backgroundDrawable = dotBackground
                }
            }
        }
        // run text setting
        bind(data)
    }

    init {
        relativeLayout {
            view {
                lineView = this
                id = View.generateViewId()
                backgroundColor = ThemeColors.parse("#EEEEEE")
            }.lparams(dip(1), matchParent) {
                leftMargin = dip(3)
                // The line ends at the bottom of the text, and its top comes from
                // updateForPosition.
                addRule(RelativeLayout.ALIGN_BOTTOM, textViewId) // relative text
            }
            view {
                dotView = this
                id = dotViewId
                backgroundDrawable = dotBackground
            }.lparams(dip(7), dip(7)) {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            dateText = addTextDefaults {
                id = textViewId
                textSize = 12.0f
                textColor = ThemeColors.parse("#888888")
                singleLine = true
            }.lparams {
                leftMargin = dip(5)
                rightOf(dotView)
            }
        }
    }
}
