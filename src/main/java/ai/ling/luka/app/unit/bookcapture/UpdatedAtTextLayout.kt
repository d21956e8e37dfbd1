/*
 * Styles the grey single-line updated-at text and stacks it 10dp under the book title, on the
 * title's left edge.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal class UpdatedAtTextLayout(private val layout: _RelativeLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        with(layout) {
            it.lparams {
                topMargin = it.context.dip(10)
                // Both rules share one anchor. ALIGN_LEFT matches the title's left edge, and BELOW
                // starts this text under the title's bottom.
                addRule(RelativeLayout.ALIGN_LEFT, item.bookNameView.id)
                addRule(RelativeLayout.BELOW, item.bookNameView.id)
            }
        }

        // This TextView takes item.editIconId, so any sibling anchored to that id is positioned
        // against this text.
        it.id = item.editIconId
        it.setTextSize(TextSizes.mediumTextSize)
        it.textColor = ColorConstants.parse("#CBCBCB")
        it.singleLine = true
    }
}
