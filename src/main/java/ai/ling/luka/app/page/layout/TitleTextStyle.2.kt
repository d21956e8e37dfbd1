/*
 * Styles a TextView as a 20sp, start-aligned title in the theme's main color that shows at most
 * two lines and ellipsizes the rest; each call gives the view a newly generated id.
 */
package ai.ling.luka.app.page.layout

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal object TitleTextStyle : ((TextView) -> Unit) {
    override fun invoke(view: TextView) {
        view.apply {
            id = View.generateViewId()
            maxLines = 2
            gravity = Gravity.START
            ellipsize = TextUtils.TruncateAt.END
            textColor = ThemeColors.colorMain("#333333")
            textSize = 20f
        }
    }
}
