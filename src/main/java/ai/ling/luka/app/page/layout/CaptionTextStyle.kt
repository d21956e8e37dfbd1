/*
 * Invoked as a function on a TextView, sets 14 sp text in the theme's secondary color.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal object CaptionTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 14F
        textView.textColor = ThemeColors.instance.colorSecondary
    }
}
