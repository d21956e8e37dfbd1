/*
 * Invoked on a TextView, sets 14 sp text in the theme's secondary color, kept to a single line so
 * long subtitles do not wrap.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal object SubtitleTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textColor = ThemeColors.instance.colorSecondary
        textView.textSize = 14F
        textView.singleLine = true
    }
}
