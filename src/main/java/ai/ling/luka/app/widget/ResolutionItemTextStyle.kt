/*
 * Styles a TextView as a single-line, left-padded label with a generated id, the secondary theme
 * color and 14sp text, and also changes the captured parent layout.
 */
package ai.ling.luka.app.widget

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class ResolutionItemTextStyle(private val linearLayout: _LinearLayout) : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        text.id = View.generateViewId()
        // A fixed 70dp width, rather than wrap, gives every label styled here the same width while
        // its height follows the text.
        text.layoutParams = LinearLayout.LayoutParams(text.dip(70), wrapContent)
        text.leftPadding = text.dip(10)
        text.singleLine = true

        // This acts on the parent, not the text: the layout's children may now draw into its
        // padding area.
        linearLayout.clipToPadding = false
        text.textColor = ThemeColors.instance.colorSecondary
        text.textSize = 14f
    }
}
