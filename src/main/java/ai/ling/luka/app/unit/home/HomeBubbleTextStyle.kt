/*
 * Styles a TextView with an oval background drawable, 11-unit text centred horizontally, and a
 * text colour looked up through ResourceManager.
 */
package ai.ling.luka.app.unit.home

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor

internal object HomeBubbleTextStyle : (TextView) -> Unit {
    override fun invoke(view: TextView) = view.run {
        backgroundResource = R.drawable.bg_oval_home_bubble
        // Left padding is wider than right padding (22 dp against 14 dp), so the text sits
        // off-centre to the right within the background.
        leftPadding = context.dip(22)
        rightPadding = context.dip(14)
        textSize = 11f
        gravity = Gravity.CENTER_HORIZONTAL
        textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
    }
}
