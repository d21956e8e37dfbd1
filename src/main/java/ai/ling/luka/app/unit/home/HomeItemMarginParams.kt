/*
 * Fills the parent's width with 10 dp margins on both left and right. Zero height with weight 160
 * sizes the child vertically from its weight share.
 */
package ai.ling.luka.app.unit.home

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent

internal class HomeItemMarginParams(private val layout: _LinearLayout) : (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = matchParent
        p.height = 0
        p.weight = 160f
        p.horizontalMargin = layout.context.dip(10)
    }
}
