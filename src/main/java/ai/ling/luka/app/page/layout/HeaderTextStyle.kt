/*
 * Invoked as a function on a TextView, sets 22 sp horizontally centered text in the theme's
 * secondary color, with space above.
 */
package ai.ling.luka.app.page.layout

import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import app.ui.theme.ThemeColors

internal object HeaderTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textColor = ThemeColors.instance.colorSecondary
        textView.textSize = 22F
        // 13 dp is converted to pixels for this screen, so a display of density 2 gets 26 px.
        textView.topPadding = textView.context.dip(13)
        textView.gravity = Gravity.CENTER_HORIZONTAL
    }
}
