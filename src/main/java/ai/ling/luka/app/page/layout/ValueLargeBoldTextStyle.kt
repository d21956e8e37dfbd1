/*
 * Invoked on a TextView, sets 26 sp text in the theme's secondary color, using the platform
 * default typeface in its bold style.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Typeface
import android.widget.TextView
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal object ValueLargeBoldTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textColor = ThemeColors.instance.colorSecondary
        textView.textSize = 26F
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
