/*
 * Styles the smaller VIP count tag in the same way as the large one, but with smaller text, and
 * leaves it hidden.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.hide
import app.ui.theme.ThemeColors
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import kotlin.Lazy
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

internal class VipNumTagTextSmall(
    private val vipNumTagBackgroundDrawable: Lazy<GradientDrawable>
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        with(view) {
            // Every view styled through one Lazy receives the same drawable, which is built when
            // it is first read here.
            backgroundDrawable =
                vipNumTagBackgroundDrawable.value
            horizontalPadding = context.dip(6)
            // 8 sp is the only value that differs from the large tag's styling.
            textSize = 8f
            textColor = ThemeColors.colorSecondary
            // The tag stays hidden until other code shows it.
            hide()
        }
    }
}
