/*
 * Insets a FrameLayout child 8 dp from the top and 14 dp from the left, converted to pixels,
 * leaving width and height untouched.
 */
package ai.ling.luka.app.unit.home

import android.widget.FrameLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip

internal class HomeBubbleTextMarginParams(private val layout: _FrameLayout) :
    (FrameLayout.LayoutParams) -> Unit {

    override fun invoke(p: FrameLayout.LayoutParams) {
        p.topMargin = layout.context.dip(8)
        p.leftMargin = layout.context.dip(14)
    }
}
