/*
 * Styles a title TextView as one start-aligned line of 16 sp text in the theme colour for #333333.
 */
package ai.ling.luka.app.page.layout

import android.view.Gravity
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object ItemBTitleStyle: (TextView) -> Unit {
    override fun invoke(tv: TextView) {
        with(tv) {
            gravity = Gravity.START

            textColor = ThemeColors.instance.getColor("#333333")
            textSize = 16f

            singleLine = true
            // Uses the same 1.1 spacing multiplier as the B subtitle style.
            setLineSpacing(0f, 1.1f)
        }
    }
}
