/*
 * Shared styler that applies the theme's secondary color and a 15sp text size to a TextView.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal object SecondaryTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textColor = ThemeColors.colorSecondary
        textView.textSize = 15f
    }
}
