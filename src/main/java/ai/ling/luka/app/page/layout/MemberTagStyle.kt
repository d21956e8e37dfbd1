/*
 * Styles a member tag TextView inside the given Anko LinearLayout. It gets wrap-content width, a
 * 4dp margin on each side, a single line and the parsed color at full opacity. The text size is
 * left unchanged.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class MemberTagStyle(private val linearLayout: _LinearLayout): (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(linearLayout) {
            textView.lparams {
                width = wrapContent
                horizontalMargin = textView.context.dip(4)
            }
        }
        textView.singleLine = true
        textView.textColor = ThemeColors.instance.toColorInt("#333333")
    }
}
