/*
 * Styles a text view as small text in the theme's primary colour: 13sp, with 4dp of left padding
 * converted for the view's density.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor

private object SmallPrimaryPaddedTextStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.run {
            textSize = 13f
            textColor = ThemeColors.instance.colorPrimary
            leftPadding = dip(4)
        }
    }
}
