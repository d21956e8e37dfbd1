/*
 * Styles a member subtitle TextView inside the given Anko LinearLayout. It gets wrap-content
 * width, a single 16sp line and the parsed color at alpha 0.4; unlike MemberDetailStyle it adds no
 * left margin.
 */
package ai.ling.luka.app.page.layout

import ai.ling.lib.skel.extension.withAlpha
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class MemberSubtitleStyle(private val linearLayout: _LinearLayout): (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(linearLayout) {
            textView.lparams {
                width = wrapContent
            }
        }
        textView.singleLine = true
        textView.textSize = 16.0f
        textView.textColor = ThemeColors.instance.toColorInt("#333333").withAlpha(0.4f)
    }
}
