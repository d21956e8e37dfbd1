/*
 * Gives a text view a small grey hint look, 13sp text in #888888 converted by
 * ThemeColors.toColorInt, and then hides the view.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.hide
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

private object HiddenSmallHintTextStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.run {
            textColor = ThemeColors.instance.toColorInt("#888888")
            textSize = 13f
            hide()
        }
    }
}
