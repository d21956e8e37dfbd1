/*
 * Sizes a button as an equal-width cell of a row 106 dp tall.
 */
package ai.ling.luka.app.unit.home

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

class ButtonRowLayout(private val layout: _LinearLayout) : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(view: LinearLayout.LayoutParams) {
        // Zero width lets the weight alone set each cell's share.
        view.width = 0
        view.weight = 1f
        view.height = layout.context.dip(106)
    }
}
