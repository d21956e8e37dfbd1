/*
 * Styles a small title TextView with a fresh generated id, a 13sp size (12f + 1), the #333333
 * color from ThemeColors and single-line display.
 */
package ai.ling.luka.app.page.layout

import app.ui.theme.ThemeColors
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal object SmallTitleStyle: (TextView) -> Unit {
    override fun invoke(text: TextView) = with(text) {
        id = View.generateViewId()

        textSize = 12f + 1

        textColor = ThemeColors.instance.toColorInt("#333333")

        singleLine = true
    }
}
