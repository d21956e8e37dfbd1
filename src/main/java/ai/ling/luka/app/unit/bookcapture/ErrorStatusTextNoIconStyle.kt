/*
 * Styles a capture row's red error status text, with no icon, below the press name and
 * left-aligned with the book title. ErrorStatusTextStyle sets the same values and also adds a
 * leading error icon.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.applyStyle
import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

internal class ErrorStatusTextNoIconStyle(private val layout: _RelativeLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        with(layout) {
            it.lparams {
                // Both anchor views must already carry their ids as siblings here for these two
                // rules to resolve.
                addRule(RelativeLayout.ALIGN_LEFT, item.bookNameView.id)
                topMargin = it.context.dip(10)
                addRule(RelativeLayout.BELOW, item.bookPressNameView.id)
            }
        }
        it.textColor = ColorConstants.parse("#D0021B")
        it.setTextSize(TextSizes.mediumTextSize)
        it.applyStyle()
    }

}
