/*
 * Lays out a picture list item's content to the right of the item's title view, bottom-aligned
 * with it, filling the remaining width and height.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.unit.bookcapture.PictureListFragment.PictureListItem
import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

private class PictureListItemContentParams(private val item: PictureListItem)
    : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p1: RelativeLayout.LayoutParams) = p1.run {
        // RIGHT_OF and ALIGN_BOTTOM resolve by id, so the title view needs a real id by layout
        // time.
        addRule(RelativeLayout.RIGHT_OF, item.titleView.id)
        addRule(RelativeLayout.ALIGN_BOTTOM, item.titleView.id)
        width = matchParent
        height = matchParent
        Unit
    }
}
