/*
 * Sizes a thin vertical divider 2dp wide by 40dp tall, centred vertically and right-aligned with
 * the item's title view, inset 6dp from that edge.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.unit.bookcapture.PictureListFragment.PictureListItem
import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

private class PictureListItemDividerParams(
    private val view: View,
    private val layout: _RelativeLayout,
    private val item: PictureListItem
) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(p1: RelativeLayout.LayoutParams) = p1.run {
        // dip converts density-independent units to pixels, so at density 3.0 the divider is 6px
        // wide and 120px tall.
        width = view.context.dip(2)
        height = view.context.dip(40)
        addRule(RelativeLayout.ALIGN_RIGHT, item.titleView.id)
        addRule(RelativeLayout.CENTER_VERTICAL)
        rightMargin = view.context.dip(6)
        Unit
    }
}
