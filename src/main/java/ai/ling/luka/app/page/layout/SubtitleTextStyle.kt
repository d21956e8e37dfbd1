/*
 * Styles a TextView as a single-line, 13sp, start-aligned subtitle in the theme's main color, and
 * ends overflowing text with an ellipsis.
 */
package ai.ling.luka.app.page.layout

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal object SubtitleTextStyle : ((TextView) -> Unit) {
    override fun invoke(view: TextView) {
        view.apply {
            // generateViewId returns a value that does not collide with aapt-generated ids, so
            // each styled view gets its own id.
            id = View.generateViewId()
            gravity = Gravity.START
            textColor = ThemeColors.colorMain("#333333")
            singleLine = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textSize = 13f
            singleLine = true
        }
    }
}
