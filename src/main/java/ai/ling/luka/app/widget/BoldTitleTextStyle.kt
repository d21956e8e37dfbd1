/*
 * Styles a TextView as a single-line, 20sp fake-bold title in a fixed hex color looked up through
 * ThemeColors.
 */
package ai.ling.luka.app.widget

import android.view.View
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object BoldTitleTextStyle : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        // A freshly generated id lets sibling views in a relative layout refer to this title.
        text.id = View.generateViewId()
        text.textSize = 20f
        text.paint.isFakeBoldText = true
        text.textColor = ThemeColors.instance.color("#333333")
        text.singleLine = true
    }
}
