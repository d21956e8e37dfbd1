/*
 * Styles body text with near-black color at 80% alpha, medium text size, 27 dp padding on each
 * side and start gravity.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor

object ContentTextStyle: (TextView)-> Unit {
    override fun invoke(textView: TextView) {
        textView.textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.SIMILAR_BLACK), 0.8f)
        textView.textSize = TextSizes.mediumTextSize
        textView.leftPadding = textView.context.dip(27)
        textView.rightPadding = textView.context.dip(27)
        // The line height becomes twice the normal height plus 12 px, because setLineSpacing takes
        // the extra pixels first and then the multiplier.
        textView.setLineSpacing(12.0f, 2f)
        textView.gravity = Gravity.START
    }
}
