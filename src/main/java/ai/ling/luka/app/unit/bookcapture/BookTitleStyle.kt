/*
 * Turns a TextView into a bottom strip of the given relative layout. It spans the full width, is
 * 24dp tall and is aligned to the parent's bottom, with white 11sp text on a half-transparent
 * black backdrop.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.ThemeColors as ColorConstants
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class BookTitleStyle(private val layout: _RelativeLayout) : (TextView) -> Unit {
    override fun invoke(text: TextView) {
        with(layout) {
            // The with(layout) receiver makes lparams yield RelativeLayout params, which
            // alignParentBottom needs.
            text.lparams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = text.dip(24)
                alignParentBottom()
            }
        }
        text.apply {
            // Black at 0.5f alpha gives a half-transparent backdrop instead of an opaque one.
            backgroundColor = ColorConstants.withAlpha(ColorConstants.parse("#000000"), 0.5f)
            textColor = Color.WHITE
            textSize = 11f
        }
    }
}
