/*
 * Lays out a full-width bar 125 dp tall, pinned to the bottom edge of its RelativeLayout parent,
 * with dp converted through the given layout's context.
 */
package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class BottomBarParams(private val layout: _RelativeLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = layout.context.dip(125)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }
}
