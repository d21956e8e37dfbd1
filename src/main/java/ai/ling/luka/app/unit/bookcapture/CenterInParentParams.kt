/*
 * Centers a view in its RelativeLayout parent and sizes it to the fragment's preWidth2 by
 * preHeight2, read on each invoke.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout

class CenterInParentParams(private val screen: CaptureScreenLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(layoutParams: RelativeLayout.LayoutParams) {
        layoutParams.width = screen.fragment.preWidth2
        layoutParams.height = screen.fragment.preHeight2
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    }
}
