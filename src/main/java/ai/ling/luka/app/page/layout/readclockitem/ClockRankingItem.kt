/*
 * Builds one row of a reading clock-in ranking list as a horizontal LinearLayout of five weighted
 * columns: rank, avatar with nickname, read times, read duration and book count. The init blocks
 * create every child view once and keep them in lateinit fields. bind fills them from a
 * ReadingClockInRanking and can be called again to reuse the row. Until bind runs, the gold icon
 * shows and the rank text is hidden.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.ReadingClockInRanking
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.text.DecimalFormat
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ClockRankingItem(context: Context?) : LinearLayout(context) {

    init {
        // Fills the parent's width and wraps its height, with 15dp of padding above and below each
        // row.
        this.layoutParams = LayoutParams(matchParent, wrapContent)
        verticalPadding = dip(15)
    }

    /**
     * Medal icon for ranks 1 to 3. It shares its RelativeLayout cell with tvRanking, and bind
     * shows exactly one of the two.
     */
    private lateinit var imageGold: ImageView
    private lateinit var tvRanking: TextView
    private lateinit var imageBaby: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvTimes: TextView
    private lateinit var tvDuration: TextView
    private lateinit var tvBooks: TextView

    init {
        // Rank column: a width of 0 with weight 1 gives it an equal share of the row's leftover
        // width.
        relativeLayout {
            layoutParams = LinearLayout.LayoutParams(
                0,
                matchParent
            ).apply {
                width = 0
                weight = 1f
            }

            imageGold = imageView {
                imageResource = R.mipmap.ranking_icon
            }.lparams {
                width = dip(20)
                height = dip(23)

                addRule(RelativeLayout.CENTER_VERTICAL)
            }

            // Starts hidden and fills the whole cell over the icon's position; bind shows it only
            // for ranks other than 1 to 3.
            tvRanking = addTextDefaults {
                hide()
                textSize = 12f
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                singleLine = true
                textColor = Color.parseColor("#B8B8B8")
            }.lparams {
                width = matchParent
                height = matchParent
            }
        }

        linearLayout {
            layoutParams = LinearLayout.LayoutParams(
                0,
                matchParent
            ).apply {
                leftMargin = dip(5)
                // With weight 1, this column gets 60dp plus the same share of leftover width as
                // the zero-width columns, so it is wider than they are.
                width = dip(60)
                weight = 1f
            }

            imageBaby = imageView {
                backgroundResource = R.mipmap.default_profile_icon
            }.lparams {
                width = dip(30)
                height = dip(30)

                gravity = Gravity.CENTER_VERTICAL
            }

            tvName = addTextDefaults {
                textSize = 12f
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                singleLine = true
                textColor = Color.parseColor("#B8B8B8")
            }.lparams {
                // Zero width with weight 1 lets the name fill whatever the 30dp avatar and 5dp
                // margin leave in this column.
                width = 0
                weight = 1f

                leftMargin = dip(5)
                height = matchParent
            }
        }

        tvTimes = addTextDefaults {
            textSize = 12f
            textColor = Color.parseColor("#B8B8B8")

            gravity = Gravity.START or Gravity.CENTER_VERTICAL

            singleLine = true

            layoutParams = LinearLayout.LayoutParams(0, matchParent).apply {
                leftMargin = dip(5)
                width = 0
                weight = 1f
            }
        }

        tvDuration = addTextDefaults {
            textSize = 12f
            textColor = Color.parseColor("#B8B8B8")

            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Overlong duration text is cut with a trailing ellipsis.
            ellipsize = TextUtils.TruncateAt.END

            singleLine = true

            layoutParams = LinearLayout.LayoutParams(0, matchParent).apply {
                leftMargin = dip(5)
                width = 0
                weight = 1f
            }
        }

        tvBooks = addTextDefaults {
            textSize = 15f
            textColor = Color.parseColor("#F99C51")

            gravity = Gravity.END or Gravity.CENTER_VERTICAL

            singleLine = true

            layoutParams = LinearLayout.LayoutParams(0, matchParent).apply {
                width = 0
                weight = 1f
            }
        }
    }

    // Counts of 10000 and more are shown in units of ten thousand with a "W" suffix
    private fun formatCount(count: Int): String {
        // For example, 12345 becomes 1.2345, which "#.00" formats as "1.23W". Exactly 10000 gives
        // "1.00W", while 9999 stays "9999".
        var originStr = count.toString()
        if (count >= 10000) {
            val decimalFormat = DecimalFormat("#.00")
            originStr = decimalFormat.format(count / 10000f) + "W"
        }

        return originStr
    }

    // Durations below ten hours are shown in minutes, longer ones in hours
    private fun formatDuration(duration: Int) : String {
        // The input is in seconds: 3599/60 gives 59 minutes, and 45000/3600 gives 12 hours,
        // because integer division drops the half hour. A negative value matches neither branch
        // and is shown unchanged with the minute suffix.
        var number =  duration
        var suffix = context.getContextString(R.string.clock_in_record_time_suffix_minute)
        if (number in 0..35999) {
            number /= 60
            suffix = context.getContextString(R.string.clock_in_record_time_suffix_minute)
        } else if (number >= 36000) {
            number = number / 60 / 60
            suffix = context.getContextString(R.string.clock_in_record_time_suffix_hour)
        }

        return "$number$suffix"
    }

    fun bind(readingClockInRanking: ReadingClockInRanking) {
        // Ranks 1, 2 and 3 set the gold, silver and bronze images and hide the text. Gold is set
        // explicitly because a reused row may still show silver or bronze.
        if (readingClockInRanking.ranking == 1) {
            imageGold.show()
            tvRanking.hide()

            imageGold.setImageResource(R.mipmap.ranking_icon)
        } else if (
            readingClockInRanking.ranking
            == 2) {
            imageGold.show()
            tvRanking.hide()

            imageGold.setImageResource(R.mipmap.ranking_silver)
        } else if (readingClockInRanking.ranking == 3) {
            imageGold.show()
            tvRanking.hide()

            imageGold.setImageResource(R.mipmap.ranking_bronzy)
        } else {
            imageGold.hide()
            tvRanking.show()

            // Any other rank, including 0 or a negative value, is inserted into the localized rank
            // format string.
            tvRanking.text = String.format(
                context.getString(R.string.clock_in_ranking_text_rank_unit),
                readingClockInRanking.ranking
            )
        }

        val child = readingClockInRanking.child
        // A non-blank avatar URL is loaded with dip(15), half the 30dp view size. Otherwise a
        // built-in avatar is chosen by gender, or by an empty string when the child or gender is
        // null.
        if (!child?.avatar.isNullOrBlank()) {
            imageBaby.loadRoundedImageUrl(child?.avatar ?: "", context.dip(15))
        } else {
            imageBaby.imageResource =
                AvatarResolver.getAvatarResIdByGender(child?.gender?.toString() ?: "")
        }

        // A null child leaves the name empty.
        tvName.text = readingClockInRanking.child?.encodedNickName ?: ""
        tvTimes.text = String.format(
            context.getContextString(R.string.clock_in_ranking_item_reading),
            this.formatCount(readingClockInRanking.readTimes)
        )

        tvBooks.text = String.format(
            context.getContextString(R.string.clock_in_record_book),
            this.formatCount(readingClockInRanking.booksCount)
        )

        tvDuration.text = this.formatDuration(readingClockInRanking.readDurationInSec)
    }
}
