/*
 * Styles a TextView as a grey, start-aligned, 13sp subtitle kept to one line.
 */
package ai.ling.luka.app.page.layout.listenitem

import app.ui.theme.ThemeColors
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko.lines
import org.jetbrains.anko.textColor

object ListenSubTitleTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(textView) {
            textColor = ThemeColors.instance.toColorInt("#888888")
            textSize = 13f
            gravity = Gravity.START
            // END truncation works together with lines = 1 below: capped at one line, long text
            // ends in an ellipsis.
            ellipsize = TextUtils.TruncateAt.END
            lines = 1
        }
    }
}
