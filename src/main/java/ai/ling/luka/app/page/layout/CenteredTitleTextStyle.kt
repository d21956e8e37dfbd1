/*
 * Invoked as a function on a TextView, sets 22 sp text in the theme's secondary color, centered
 * horizontally within the view.
 */
package ai.ling.luka.app.page.layout

import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal object CenteredTitleTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textColor = ThemeColors.instance.colorSecondary
        textView.textSize = 22F
        textView.gravity = Gravity.CENTER_HORIZONTAL
    }
}
