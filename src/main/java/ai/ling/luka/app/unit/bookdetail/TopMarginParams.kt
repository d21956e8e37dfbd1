/*
 * Adds a 20 dp top margin to a RelativeLayout child and leaves its size and rules as they are.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

internal class TopMarginParams(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(position: RelativeLayout.LayoutParams) {
        position.topMargin = layout.context.dip(20)
    }
}
