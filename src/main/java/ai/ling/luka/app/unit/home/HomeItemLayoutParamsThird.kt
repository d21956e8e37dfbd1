/*
 * Same settings as the First and Second variants: zero width with weight 1 for a weighted width
 * share, and a 106 dp height.
 */
package ai.ling.luka.app.unit.home

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

internal class HomeItemLayoutParamsThird(private val layout: _LinearLayout) :
    (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = 0
        p.weight = 1f
        p.height = layout.context.dip(106)
    }
}
