/*
 * Gives a LinearLayout child a fixed 80 dip height and zero width, so its width comes from weight
 * 1, shared with its siblings' weights.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

class WeightedRowParams(private val layout: _LinearLayout): (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        p.height = layout.context.dip(80)
        p.width = 0
        p.weight = 1f
    }
}
