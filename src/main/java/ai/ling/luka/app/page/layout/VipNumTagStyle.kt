/*
 * Styles a VIP count tag. It sets the background from a shared lazy drawable, 6dp horizontal
 * padding, 9sp text and the theme's secondary color, then leaves the tag hidden until the caller
 * shows it.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.hide
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class VipNumTagStyle(private val vipNumTagBackgroundDrawable: Lazy<GradientDrawable>): (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // Reading value builds the drawable on the first styled tag, and every later tag shares
        // that instance.
        textView.backgroundDrawable = vipNumTagBackgroundDrawable.value
        textView.horizontalPadding = textView.context.dip(6)
        textView.textSize = 9.0f
        textView.textColor = ThemeColors.instance.getColorSecondary()
        // Hidden at the end of styling, so each tag stays invisible until code elsewhere shows it.
        textView.hide()
    }
}
