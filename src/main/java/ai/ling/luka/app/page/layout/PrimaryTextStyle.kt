/*
 * Styles a TextView with 16sp text in the theme's primary color. It also gives the view a freshly
 * generated id on every call, so relative layout rules can refer to it.
 */
package ai.ling.luka.app.page.layout

import android.view.View
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.textColor

object PrimaryTextStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // A new id is generated on each invocation, replacing any id the view already had.
        textView.id = View.generateViewId()
        textView.textSize = 16.0f
        textView.textColor = ThemeColors.instance.getColorPrimary()
    }
}
