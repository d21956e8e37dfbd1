/*
 * Styles and positions the book title TextView of a capture list row, placing it right of the
 * cover container and giving it the id that other parts of the row anchor to.
 */
package ai.ling.luka.app.unit.bookcapture

import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

internal class BookNameTextLayout(private val layout: _RelativeLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        with(layout) {
            it.lparams {
                // The rule resolves only when the cover container already holds its id inside this
                // RelativeLayout; dip(14) becomes 28 px at density 2.
                addRule(RelativeLayout.RIGHT_OF, item.bookFaceImageContainer.id)
                leftMargin = it.context.dip(14)
                topMargin = it.context.dip(8)
            }
        }
        // EditIconLayout positions against item.faceImageId, so this id is what places the edit
        // icon beside the title.
        it.id = item.faceImageId
        it.setTextSize(TextSizes.smallTextSize)
        it.textColor = ColorConstants.parse("#333333")
        it.singleLine = true
        it.gravity = Gravity.LEFT
        it.maxEms = 8
    }

}
