/*
 * Sizes a RelativeLayout child as a 118dp square, converted to pixels with the layout's context,
 * and leaves its rules and margins as they are.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

class CoverSizeParams(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = layout.context.dip(118)
        params.height = layout.context.dip(118)
    }
}
