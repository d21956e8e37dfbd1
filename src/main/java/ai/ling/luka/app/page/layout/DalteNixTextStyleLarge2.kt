/*
 * Sets the same 18sp, #333333 text as DalteNixTextStyleLarge, but on its own, so a change to one
 * class does not change the other.
 */
package ai.ling.luka.app.page.layout

import app.ui.theme.ThemeColors
import android.widget.TextView
import org.jetbrains.anko.textColor

class DalteNixTextStyleLarge2 : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.apply {
            textSize = 18f
            textColor = ThemeColors.toColorInt("#333333")
        }
    }
}
