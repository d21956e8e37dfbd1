/*
 * Styles a value TextView with a fresh generated id, the #333333 theme color, single-line display
 * and a larger 22sp size (21f + 1).
 */
package ai.ling.luka.app.page.layout

import app.ui.theme.ThemeColors
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal object BaseInfoValueStyle: (TextView) -> Unit {
    override fun invoke(text: TextView) = with(text) {
        id = View.generateViewId()

        textColor = ThemeColors.instance.toColorInt("#333333")
        textSize = 21f + 1

        singleLine = true
    }
}
