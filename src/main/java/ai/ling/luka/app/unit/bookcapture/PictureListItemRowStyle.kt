/*
 * Gives a row 6dp margins on its left and right.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.verticalPadding

private class PictureListItemRowStyle(private val layout: _RelativeLayout)
    : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) = params.run {
        horizontalMargin = layout.context.dip(6)
        // This padding goes on the layout itself, not on params, so each call also pads the whole
        // layout 6dp top and bottom.
        layout.verticalPadding = layout.context.dip(6)
        Unit
    }
}
