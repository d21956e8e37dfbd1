/*
 * Layout initializer that pins a RelativeLayout child to the parent's end edge, inset by 15 dp.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

internal class EndMarginLayoutInit(
        private val layout: _RelativeLayout
) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) = params.run {
        // Margins are in pixels, so 15 dp is converted through the layout's context.
        rightMargin = layout.context.dip(15)
        addRule(RelativeLayout.ALIGN_PARENT_END)
    }
}
