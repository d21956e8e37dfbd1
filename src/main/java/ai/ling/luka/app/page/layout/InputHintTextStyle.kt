/*
 * Styles a text view as input hint text: 15sp, colour #333333 converted by ThemeColors.toColorInt,
 * with the text aligned to the start edge.
 */
package ai.ling.luka.app.page.layout

import android.view.Gravity
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

private object InputHintTextStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.run {
            textSize = 15f
            textColor = ThemeColors.instance.toColorInt("#333333")
            gravity = Gravity.START
        }
    }
}
