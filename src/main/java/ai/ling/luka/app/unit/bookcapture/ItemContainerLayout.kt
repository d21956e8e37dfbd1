/*
 * Gives a capture row a width of the screen width less 28dp and sets the padding of the row's own
 * container.
 */
package ai.ling.luka.app.unit.bookcapture

import android.content.Context
import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.verticalPadding

internal class ItemContainerLayout(private val layout: _RelativeLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : Function1<RelativeLayout.LayoutParams, Unit> {
    override fun invoke(p1: RelativeLayout.LayoutParams) {
        // At density 3 with a screenWidth of 1080 px, this comes to 1080 - 84 = 996 px.
        p1.width = item.screenWidth - layout.context.dip(28)
        // The padding goes on the layout itself, not on p1; verticalPadding sets top and bottom
        // together.
        layout.verticalPadding = layout.context.dip(10)
        layout.leftPadding = layout.context.dip(10)
        layout.rightPadding = layout.context.dip(2)
    }

}
