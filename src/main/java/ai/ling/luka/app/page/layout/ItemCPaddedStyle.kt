/*
 * Styles a TextView as one line of 15 sp text in the theme colour for #333333, padded 4 dp on the
 * left and right.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object ItemCPaddedStyle: (TextView) -> Unit {
    override fun invoke(tv: TextView) {
        with(tv) {
            // Sets the same values as the A and B padded styles.
            horizontalPadding = dip(4)

            textColor = ThemeColors.instance.getColor("#333333")
            textSize = 15f

            singleLine = true
        }
    }
}
