/*
 * Adds 6dp left and right margins to the given params and changes nothing else.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin

private class TakePictureViewMarginParams(private val layout: _RelativeLayout)
    : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) = params.run {
        horizontalMargin = layout.context.dip(6)
        Unit
    }
}
