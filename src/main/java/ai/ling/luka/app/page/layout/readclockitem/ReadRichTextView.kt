/*
 * Shows a rank sentence built from the nickname and percent in ReadClockRankEntity as wrapping
 * text, with the percent value picked out in a darker color and a larger size. bind formats the
 * string template, then styles the percent substring with two spans.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import org.jetbrains.anko.leftPadding
import app.readmodel.ReadClockRankEntity
import app.ui.theme.ThemeColors

class ReadRichTextView(context: Context):AppCompatTextView(context),DataBinder<ReadClockRankEntity>{

    init {
        textSize = 15f
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        isSingleLine = false
        leftPadding = 0
    }

    override fun bind(readClockRankEntity: ReadClockRankEntity){
        // The template takes the nickname first, then the percent text; percent 85 becomes "85%".
        val topString = getContextString(context,R.string.read_clock_rank_head).format(readClockRankEntity.childNickName,"${readClockRankEntity.percent}%")
        val builderSpan =  SpannableStringBuilder(topString)
        // indexOf finds the first occurrence of the percent text, so if the nickname itself
        // contains, say, "85%", the styling lands on the nickname instead.
        builderSpan.setSpan(
            ForegroundColorSpan(ThemeColors.instance.toColorInt("#222222")),
            topString.indexOf("${readClockRankEntity.percent}%"),
            topString.indexOf("${readClockRankEntity.percent}%") + "${readClockRankEntity.percent}%".length,
            18
        )
        // Same range enlarged to 19, in dp because of the true flag, against the 15sp base size
        // set in init.
        builderSpan.setSpan(
            AbsoluteSizeSpan(19,true),
            topString.indexOf("${readClockRankEntity.percent}%"),
            topString.indexOf("${readClockRankEntity.percent}%") + "${readClockRankEntity.percent}%".length,
            18
        )
        text = builderSpan
    }
    
}
