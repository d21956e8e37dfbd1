/*
 * Sets a TextView's color to the parsed value from ThemeColors and its text size to 15sp.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

object TitleTextStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textColor = ThemeColors.instance.toColorInt("#888888")
        textView.textSize = 15.0f
    }
}
