/*
 * Styles a TextView as a label centred in its RelativeLayout parent. The label is 24 dp tall, 14
 * sp, in the secondary colour, on the luka_ic_white_corner_background drawable, with 20 dp side
 * padding.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.hide
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

internal class CenteredLabelStyle(
    private val relativeLayout: _RelativeLayout
) : Function1<TextView, Unit> {
    override operator fun invoke(textView: TextView): Unit = textView.run {
        layoutParams = RelativeLayout.LayoutParams(
            wrapContent, wrapContent
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
            // This overrides the wrapContent height given to the constructor, so the height is
            // fixed at 24 dp whatever the text size; dip converts using the display density.
            height = dip(24)
        }
        textSize = 14f
        textColor = ThemeColors.colorSecondary
        backgroundResource = R.drawable.luka_ic_white_corner_background
        // The label is left hidden, so some other code must show it.
        hide()
        horizontalPadding = dip(20)
    }
}
