/*
 * Styles a tag TextView as one line of 15 sp text in the theme colour for #888888.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object ItemBTagStyle: (TextView) -> Unit {
    override fun invoke(tv: TextView) {
        with(tv) {
            textColor = ThemeColors.instance.getColor("#888888")
            textSize = 15f

            // Matches the A tag style value for value.
            singleLine = true
        }
    }
}
