/*
 * Fills RelativeLayout params for a full-width bar 24dp tall, pinned to the parent's bottom.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.ViewGroup
import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.dip

class BottomBarParams(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The dp value is converted with the layout's context, so the pixel height follows screen
        // density.
        params.height = layout.context.dip(24)
        params.alignParentBottom()
    }
}
