/*
 * Styles a capture row's red error status text with an error icon at its left edge, below the
 * press name and left-aligned with the book title.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.applyStyle
import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

internal class ErrorStatusTextStyle(private val layout: _RelativeLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        with(layout) {
            it.lparams {
                addRule(RelativeLayout.ALIGN_LEFT, item.bookNameView.id)
                topMargin = it.context.dip(10)
                addRule(RelativeLayout.BELOW, item.bookPressNameView.id)
            }
        }
        it.textColor = ColorConstants.parse("#D0021B")
        it.setTextSize(TextSizes.mediumTextSize)
        // The arguments are left, top, right and bottom, and 0 means no drawable on that side.
        // Only a left icon appears, drawn at its intrinsic size.
        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_capture_error, 0, 0, 0)
        it.applyStyle()
    }

}
