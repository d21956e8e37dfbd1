/*
 * Styles a subtitle TextView with the theme's large text size, a fixed hex color and 14dp bottom
 * padding, converted through the view's own context.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.ThemeColors as ColorParser
import app.ui.theme.TextSizes
import android.widget.TextView
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

object SubtitleTextSetup : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        text.textSize = TextSizes.largeTextSize
        text.textColor = ColorParser.parse("#D0D0D0")

        text.bottomPadding = text.context.dip(14)
    }
}
