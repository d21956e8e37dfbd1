/*
 * Sizes a bar pinned to the top of the parent: its width is the fragment's preWidth2, and its
 * height is a fixed 42 dp converted to pixels with the layout's context.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

class TopBarLayoutParams(private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(layoutParams: RelativeLayout.LayoutParams) {
        layoutParams.width = screen.fragment.preWidth2
        layoutParams.height = layout.context.dip(42)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
    }
}
