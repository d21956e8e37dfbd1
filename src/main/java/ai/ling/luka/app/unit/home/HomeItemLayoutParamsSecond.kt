/*
 * Same settings as HomeItemLayoutParamsFirst: zero width with weight 1 for a weighted width share,
 * and a fixed 106 dp height.
 */
package ai.ling.luka.app.unit.home

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

internal class HomeItemLayoutParamsSecond(private val layout: _LinearLayout) :
    (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = 0
        p.weight = 1f
        p.height = layout.context.dip(106)
    }
}
