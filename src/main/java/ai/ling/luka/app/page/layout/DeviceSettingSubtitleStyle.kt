/*
 * Styles a subtitle TextView in #888888 from ThemeColors, on one line, at 13sp (12f + 1); unlike
 * the other text styles, it leaves the view id unchanged.
 */
package ai.ling.luka.app.page.layout

import app.ui.theme.ThemeColors
import android.widget.TextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal object DeviceSettingSubtitleStyle: (TextView) -> Unit {
    override fun invoke(text: TextView) = with(text) {

        textColor = ThemeColors.instance.toColorInt("#888888")

        singleLine = true
        textSize = 12f + 1
    }
}
