/*
 * Makes a full-width child whose height comes from its weight, with a 50 dp top margin.
 */
package ai.ling.luka.app.unit.home

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class LinearLayoutTop(private val layout: _LinearLayout) : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(view: LinearLayout.LayoutParams) {
        view.width = matchParent
        view.height = 0
        // The height share is 445 over the siblings' total weight.
        view.weight = 445f
        val margin = layout.context.dip(50)
        view.topMargin = margin
    }
}
