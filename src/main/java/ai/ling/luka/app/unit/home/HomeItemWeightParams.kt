/*
 * Full width, zero height and weight 147 let a vertical LinearLayout set this child's height from
 * its weight.
 */
package ai.ling.luka.app.unit.home

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent

internal object HomeItemWeightParams : (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = matchParent
        p.height = 0
        p.weight = 147f
    }
}
