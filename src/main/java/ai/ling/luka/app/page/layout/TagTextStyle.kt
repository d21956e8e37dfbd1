/*
 * Styles a tag label with 12dp side padding, 5dp vertical padding and 13sp text in the theme's
 * secondary color, and leaves it hidden through the hide extension.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.hide
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import app.ui.theme.ThemeColors

internal object TagTextStyle : ((TextView) -> Unit) {
    override fun invoke(view: TextView) {
        view.apply {
            horizontalPadding = context.dip(12)
            verticalPadding = context.dip(5)
            textColor = ThemeColors.colorSecondary
            textSize = 13f
            hide()
        }
    }
}
