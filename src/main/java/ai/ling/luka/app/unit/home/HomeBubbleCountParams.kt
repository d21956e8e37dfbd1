/*
 * Sets FrameLayout params for a child: a 32 dp left margin and a 17 dp height, each converted to
 * pixels through the layout's context.
 */
package ai.ling.luka.app.unit.home

import android.widget.FrameLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip

internal class HomeBubbleCountParams(private val layout: _FrameLayout) :
    (FrameLayout.LayoutParams) -> Unit {

    override fun invoke(p: FrameLayout.LayoutParams) {
        p.leftMargin = layout.context.dip(32)
        p.height = layout.context.dip(17)
    }
}
