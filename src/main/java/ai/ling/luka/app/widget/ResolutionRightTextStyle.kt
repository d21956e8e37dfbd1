/*
 * Styles a TextView with a generated id, a fixed 60dp width and wrapped height, an 18dp right
 * margin, the secondary theme color and 14sp text.
 */
package ai.ling.luka.app.widget

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

object ResolutionRightTextStyle : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        text.id = View.generateViewId()
        // apply sets the margin on the new params before they are assigned to the view.
        text.layoutParams = LinearLayout.LayoutParams(text.dip(60), wrapContent).apply {
            rightMargin = text.dip(18)
        }
        text.textColor = ThemeColors.instance.colorSecondary
        text.textSize = 14f
    }
}
