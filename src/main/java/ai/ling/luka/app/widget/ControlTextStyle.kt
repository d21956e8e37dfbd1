/*
 * Sets a TextView to 14sp in a fixed hex color from ThemeColors, leaving its id, layout params and
 * line settings as they are.
 */
package ai.ling.luka.app.widget

import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

object ControlTextStyle : Function1<TextView, Unit> {
    override fun invoke(textview: TextView) {
        with(textview) {
            textSize = 14.0f
            textColor = ThemeColors.instance.color("#333333")
        }
    }
}
