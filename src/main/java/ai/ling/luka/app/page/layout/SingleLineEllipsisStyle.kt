/*
 * Styles a TextView as 14 sp secondary-coloured text kept to one line. Any overflow is cut at the
 * end and replaced by an ellipsis.
 */
package ai.ling.luka.app.page.layout

import android.text.TextUtils
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal object SingleLineEllipsisStyle : Function1<TextView, Unit> {
    override operator fun invoke(textView: TextView): Unit = textView.run {
        textSize = 14f
        textColor = ThemeColors.colorSecondary
        singleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }
}
