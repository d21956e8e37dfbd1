/*
 * Styles a TextView as a tag chip with the same values as the other two tag styles: 12sp dark-grey
 * text on light grey, one line, and padded 8dp across and 1dp down.
 */
package ai.ling.luka.app.page.layout.listenitem

import app.ui.theme.ThemeColors
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

object ListenTagTextStyle3 : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(textView) {
            textSize = 12f
            backgroundColor = ThemeColors.instance.toColorInt("#EEEEEE")
            textColor = ThemeColors.instance.toColorInt("#333333")
            singleLine = true
            // dip scales by screen density; at density 1.5, 8 becomes 12px and 1 becomes about
            // 2px.
            horizontalPadding = dip(8)
            verticalPadding = dip(1)
        }
    }
}
