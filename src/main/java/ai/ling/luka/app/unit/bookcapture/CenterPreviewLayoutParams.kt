/*
 * Places a view below the view whose id is the fragment's deleteViewId, centered horizontally with
 * a 14 dp top margin. It leaves the width as the params already have it.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

class CenterPreviewLayoutParams(private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(layoutParams: RelativeLayout.LayoutParams) {
        layoutParams.addRule(RelativeLayout.BELOW, screen.fragment.deleteViewId)
        // Subtracts 104 dp in pixels from preHeight2; for example, at density 2 a preHeight2 of
        // 1000 gives 1000 - 208 = 792.
        layoutParams.height = screen.fragment.preHeight2 - with(layout.context) { dip(104) }
        layoutParams.topMargin = with(layout.context) { dip(14) }
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
