/*
 * Makes a view span the full width of its linear layout and gives it an 18 dp top margin,
 * converted with the layout's context.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class TopMarginLayoutInit(private val layout: _LinearLayout): (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.topMargin = layout.context.dip(18)
        params.width = matchParent
    }
}
