/*
 * Sizes a view as a 60 by 60 dp square, using the layout's context for the conversion, and anchors
 * it to the bottom end corner. End follows layout direction: it is the right side in left-to-right
 * layouts and the left side in right-to-left ones.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

class CornerBadgeLayoutInit(private val layout: _RelativeLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = layout.context.dip(60)
        params.height = layout.context.dip(60)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }
}
