/*
 * Sizes the edit icon to 24dp square and places it right of the view holding item.faceImageId, 8dp
 * from the top, which matches the title's top margin.
 */
package ai.ling.luka.app.unit.bookcapture

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

internal class EditIconLayout(private val view: ImageView, private val layout: _RelativeLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : Function1<RelativeLayout.LayoutParams, Unit> {
    override fun invoke(p1: RelativeLayout.LayoutParams) {
        p1.width = view.context.dip(24)
        p1.height = view.context.dip(24)
        // This rule resolves only when a sibling in the same RelativeLayout carries that id.
        p1.addRule(RelativeLayout.RIGHT_OF, item.faceImageId)
        p1.topMargin = view.context.dip(8)
    }
}
