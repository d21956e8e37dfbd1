/*
 * Pins an image to its parent's top-right corner at a fixed size of 61 by 63 dp.
 */
package ai.ling.luka.app.unit.home

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

class ImageViewLayout(private val view: ImageView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(view: RelativeLayout.LayoutParams) {
        view.width = this.view.context.dip(61)
        view.height = this.view.context.dip(63)
        // Right and top alignment make the margins below insets from that corner: 28 dp and 40 dp.
        view.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        view.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        view.rightMargin = this.view.context.dip(28)
        view.topMargin = this.view.context.dip(40)
    }
}
