/*
 * Shows a ReadClockInFailEntity's failTip as a single red 12sp line, cut off with an ellipsis at
 * the end when it is too long. The styling is fixed in init, and bind only replaces the text.
 */
package ai.ling.luka.app.page.layout.readclockitem

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import app.readmodel.ReadClockInFailEntity
import app.ui.theme.ThemeColors

class ReadClockInFailItemView(
        context: Context
) : AppCompatTextView(context), DataBinder<ReadClockInFailEntity> {
    init {
        textSize = 12f
        textColor = ThemeColors.toColorInt("#E53935")
        ellipsize = TextUtils.TruncateAt.END
        setPadding(0,0,0,0)
        singleLine = true
        gravity = Gravity.START
    }
    override fun bind(failEntity: ReadClockInFailEntity) {
        text = failEntity.failTip
    }
}
