/*
 * Gives a TextView the 12sp grey bottom-label look and then hides it. It sets the same values as
 * BottomLabelStyle apart from the hide call.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.hide
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

private object BottomHiddenLabelStyle : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        with(text) {
            textColor = ThemeColors.toColorInt("#888888")
            textSize = 12f
            hide()
        }
    }
}
