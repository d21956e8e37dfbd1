/*
 * Places a take-picture view's content to the right of its title and fills the rest of the parent,
 * with 6dp side margins.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.unit.bookcapture.PictureListFragment.TakePictureView
import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding

private class TakePictureViewLayoutParams(
    private val layout: _RelativeLayout,
    private val view: TakePictureView
) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p1: RelativeLayout.LayoutParams) = p1.run {
        addRule(RelativeLayout.RIGHT_OF, view.title.id)
        width = matchParent
        height = matchParent
        horizontalMargin = layout.context.dip(6)
        // This padding is set on the layout, not on params, so each call also pads the whole
        // layout 6dp top and bottom.
        layout.verticalPadding = layout.context.dip(6)
    }
}
