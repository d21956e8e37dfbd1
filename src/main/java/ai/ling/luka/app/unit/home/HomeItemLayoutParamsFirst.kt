/*
 * Zero width plus weight 1 makes the child's width come from the LinearLayout's weight split,
 * while its height stays fixed at 106 dp.
 */
package ai.ling.luka.app.unit.home

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

internal class HomeItemLayoutParamsFirst(private val layout: _LinearLayout) :
    (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = 0
        p.weight = 1f
        p.height = layout.context.dip(106)
    }
}
