/*
 * Shows one title from a ClockInSmallLabelTextEntity as 18sp dark-grey, start-aligned text that
 * can wrap over several lines. bind only replaces the text with data.title.
 */
package ai.ling.luka.app.page.layout.readclockitem

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import org.jetbrains.anko.textColor
import app.readmodel.ClockInSmallLabelTextEntity

class ClockSmallLabelItem(context: Context) : AppCompatTextView(context),
    DataBinder<ClockInSmallLabelTextEntity> {

    init {
        this.setPadding(0, 0, 0, 0)

        textSize = 18f
        textColor = Color.parseColor("#FF444444")

        gravity = Gravity.START
        setSingleLine(false)
    }

    override fun bind(data: ClockInSmallLabelTextEntity) {
        text = data.title
    }
}
