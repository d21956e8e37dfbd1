/*
 * Styles a TextView as a small tag. It calls hide on the view, then sets 10dp horizontal padding,
 * 10sp white text, and a background from createGradientDrawable built from two blue colors and
 * dip(8).
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import app.ui.theme.ThemeColors
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class DalteNixTagStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.apply {
            hide()
            horizontalPadding = dip(10)
            textSize = 10f
            textColor = ThemeColors.toColorInt("#FFFFFF")
            // The two colors go to createGradientDrawable in this order, lighter blue first.
            backgroundDrawable = createGradientDrawable(listOf(
                ThemeColors.toColorInt("#5AA0FF"),
                ThemeColors.toColorInt("#2F80ED")
            ), dip(8))
        }
    }
}
