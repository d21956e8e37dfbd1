/*
 * Styles a text view as a large heading: 26sp text in the primary colour from ThemeColors.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

private object LargePrimaryTextStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.run {
            textSize = 26f
            textColor = ThemeColors.instance.colorPrimary
        }
    }
}
