/*
 * Makes a RelativeLayout child full width and 61 dp tall, and pins it to the parent's bottom edge.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class BottomContainerParams(private val layout: _RelativeLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = layout.context.dip(61)
        // Without this rule the container would sit at the top of the parent.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }
}
