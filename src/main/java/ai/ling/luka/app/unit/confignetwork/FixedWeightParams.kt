/*
 * Gives a LinearLayout child full width and a layout weight of 147; the zero height leaves that
 * weight to set its height.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent

object FixedWeightParams: (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = matchParent
        p.height = 0
        p.weight = 147f
    }
}
