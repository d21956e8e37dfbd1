/*
 * Lays out a form row in a LinearLayout with 20 dip side margins and full width; the zero height
 * lets weight 457, against its siblings' weights, set its height.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent

class FormRowParams(private val layout: _LinearLayout): (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        p.horizontalMargin = layout.context.dip(20)
        p.width = matchParent
        p.height = 0
        p.weight = 457f
    }
}
