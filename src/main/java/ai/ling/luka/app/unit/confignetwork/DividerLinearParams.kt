/*
 * Sets LinearLayout parameters for a horizontal divider: the parent's full width and a height of
 * one dip, measured through the view's context.
 */
package ai.ling.luka.app.unit.confignetwork

import android.view.View
import android.widget.LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class DividerLinearParams(private val view: View): (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = matchParent
        p.height = view.context.dip(1)
    }
}
