/*
 * Lays out a 24 dp wide strip on the parent's left edge, directly below the view whose id is the
 * fragment's deleteViewId.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

class LeftStripLayoutParams(private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(layoutParams: RelativeLayout.LayoutParams) {
        layoutParams.width = with(layout.context) { dip(24) }
        // Takes 76 dp off preHeight2; for example, at density 2 a preHeight2 of 1000 gives 1000 -
        // 152 = 848 px.
        layoutParams.height = screen.fragment.preHeight2 - with(layout.context) { dip(76) }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParams.addRule(RelativeLayout.BELOW, screen.fragment.deleteViewId)
    }
}
