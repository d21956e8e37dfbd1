/*
 * Styles a TextView as small secondary text: 10sp in ThemeColors.colorSecondary, kept to one line,
 * with padding converted through the view's own dip.
 */
package ai.ling.luka.app.page.layout

import app.ui.theme.ThemeColors
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

class DalteNixTextStyleSmall : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 10f
        textView.textColor = ThemeColors.colorSecondary
        // Long text stays on a single line instead of wrapping.
        textView.setSingleLine(true)
        // 6dp left and right and 2dp top and bottom, so the text sits in a slim box.
        textView.horizontalPadding = textView.dip(6)
        textView.verticalPadding = textView.dip(2)
    }
}
