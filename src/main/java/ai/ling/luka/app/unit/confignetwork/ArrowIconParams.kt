/*
 * Lays out a RelativeLayout child as a 40dp-wide, full-height box pinned to the parent's end edge
 * and centered vertically, with a 10dp end margin.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class ArrowIconParams(private val view: ImageView) : Function1<RelativeLayout.LayoutParams, Unit> {
    override fun invoke(v: RelativeLayout.LayoutParams) {
        v.addRule(RelativeLayout.ALIGN_PARENT_END)
        v.addRule(RelativeLayout.CENTER_VERTICAL)
        v.width = view.context.dip(40)
        v.height = matchParent
        v.marginEnd = view.context.dip(10)
    }
}
