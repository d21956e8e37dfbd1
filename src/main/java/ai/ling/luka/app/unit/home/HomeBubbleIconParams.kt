/*
 * Pins an ImageView to the top-left of its RelativeLayout as a 65 by 65 dp square. It is offset 13
 * dp down and 3 dp right, and each dp value is converted to pixels with the view's own context.
 */
package ai.ling.luka.app.unit.home

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

internal class HomeBubbleIconParams(private val view: ImageView) :
    (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(p: RelativeLayout.LayoutParams) {
        p.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        p.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        p.width = view.context.dip(65)
        p.height = view.context.dip(65)
        p.topMargin = view.context.dip(13)
        p.leftMargin = view.context.dip(3)
    }
}
