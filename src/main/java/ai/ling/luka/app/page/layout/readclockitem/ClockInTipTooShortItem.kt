/*
 * Renders a read clock-in tip as a single-line grey text view whose text is replaced by the
 * entity's descriptor on each bind call.
 */
package ai.ling.luka.app.page.layout.readclockitem

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.readmodel.ReadClockInTipTooShortEntity
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class ClockInTipTooShortItem(context: Context) : AppCompatTextView(context), DataBinder<ReadClockInTipTooShortEntity> {
    init {
        // Plain textSize assignment is in scaled pixels, so this is 12sp.
        textSize =  12f
        this.textColor = Color.parseColor("#FF9B9B9B")
        // Zeroed padding leaves spacing entirely to the parent layout.
        setPadding(0, 0, 0, 0)
        singleLine = true
    }

    override fun bind(data: ReadClockInTipTooShortEntity) {
        text = data.descriptor
    }
}
