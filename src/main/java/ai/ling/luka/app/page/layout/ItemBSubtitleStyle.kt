/*
 * Styles a subtitle TextView as start-aligned 12 sp text in the theme colour for #333333, two
 * lines tall.
 */
package ai.ling.luka.app.page.layout

import android.view.Gravity
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.lines
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

object ItemBSubtitleStyle: (TextView) -> Unit {
    override fun invoke(tv: TextView) {
        with(tv) {
            gravity = Gravity.START

            textColor = ThemeColors.instance.getColor("#333333")
            textSize = 12f

            lines = 2
            // Spacing 1.1 and 4 dp padding are tighter than the A subtitle's 1.2 and 6 dp.
            setLineSpacing(0f, 1.1f)
            verticalPadding = dip(4)
        }
    }
}
