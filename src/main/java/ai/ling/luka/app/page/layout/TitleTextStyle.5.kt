/*
 * Styles a heading TextView as one line of 22 sp text in the theme's primary colour.
 */
package ai.ling.luka.app.page.layout

import android.view.View
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

object TitleTextStyle : (TextView) -> Unit {
    override fun invoke(tv: TextView) {
        with(tv) {
            // Each call gives the view a freshly generated id, replacing any id it had.
            id = View.generateViewId()
            textSize = 22f
            textColor = ThemeColors.instance.colorPrimary
            singleLine = true
        }
    }
}
