/*
 * Styles a TextView in place with a freshly generated view id, a fixed hex text colour and the
 * theme's medium text size.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import android.view.View
import android.widget.TextView

object BookStatusTextStyle : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        text.apply {
            // Each call gives a new id, so styling the same view twice replaces its earlier id.
            id = View.generateViewId()
            setTextColor(ColorConstants.parse("#8B572A"))
            textSize = TextSizes.mediumTextSize
        }
    }
}
