/*
 * Styles a TextView in place with a fixed hex text color, the body text size and a single line,
 * then passes the same view to applyStyle.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.applyStyle
import android.widget.TextView
import org.jetbrains.anko.singleLine

object StyleActionText : (TextView) -> Unit {
    override operator fun invoke(text: TextView) = with(text) {
        setTextColor(ColorConstants.parse("#8B572A"))
        textSize = TextSizes.body()
        singleLine = true
        applyStyle(this)
    }
}
