/*
 * Shared styler that sets a TextView's color from a fixed hex string and its size to 14sp.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal object PrimaryTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textColor = ThemeColors.toColorInt("#2F80ED")
        textView.textSize = 14f
    }
}
