/*
 * A list row that shows one reading clock-in record as a status icon stacked above a date label.
 * The init block builds both child views once, and bindData fills them each time the row is bound,
 * so a recycled row never keeps the previous record's icon or date.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.AppFormatUtils
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ClockItem(context: Context) : BaseItemView<ReadingClockInRecord>(context) {
    /**
     * The fields are set only in init, which is why bindData reaches them through safe calls.
     */
    private var statusIcon: ImageView? = null
    private var dateText: TextView? = null

    init {
        orientation = LinearLayout.VERTICAL

        // RecyclerView layout params let the row fill the list's width while its height wraps the
        // icon and label.
        layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, 0, 0, 0)

        statusIcon = imageView {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            // CENTER draws the icon at its own size, with no scaling.
            scaleType = ImageView.ScaleType.CENTER
        }

        dateText = textView {
            textSize = 12f
            textColor = Color.parseColor("#ffffffff")
            gravity = Gravity.CENTER
            setSingleLine(true)
            val params = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                // This margin leaves a 10dp gap between the icon and the date.
                topMargin = dip(10)
            }
            setPadding(0, 0, 0, 0)
            layoutParams = params
        }
    }

    /**
     * The when must cover every status, so a new status constant will not compile until it gets an
     * icon here. NO_READING and FAILED share one icon.
     */
    @DrawableRes
    private fun statusIconRes(status: ReadingClockInStatus): Int {
        return when (status) {
            ReadingClockInStatus.NOT_SET -> R.mipmap.bg_calendar_empty
            ReadingClockInStatus.NO_READING,
            ReadingClockInStatus.FAILED -> R.mipmap.read_clock_tomorrow
            ReadingClockInStatus.START_SOON -> R.mipmap.bg_calendar_future
            ReadingClockInStatus.IN_PROGRESS -> R.mipmap.bg_calendar_continue_inprogress
            ReadingClockInStatus.COMPLETED -> R.mipmap.bg_calendar_clocked
        }
    }

    override fun bindData(data: ReadingClockInRecord) {
        statusIcon?.imageResource = statusIconRes(data.status)
        dateText?.run {
            text = AppFormatUtils.formatClockInDay(this@ClockItem.context, data.date)
        }
    }
}
