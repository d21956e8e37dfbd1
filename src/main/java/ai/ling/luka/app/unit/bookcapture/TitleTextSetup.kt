/*
 * Styles a title TextView in the given Anko layout with 16dp top and 7dp bottom margins, the
 * theme's large text size and a fixed hex color.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.ThemeColors as ColorParser
import app.ui.theme.TextSizes
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class TitleTextSetup(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        // with(layout) is needed because lparams is a member extension of the layout.
        with(layout) {
            text.lparams {
                topMargin = text.context.dip(16)
                bottomMargin = text.context.dip(7)
            }
        }

        text.textSize = TextSizes.largeTextSize
        text.textColor = ColorParser.parse("#5D2E04")
    }
}
