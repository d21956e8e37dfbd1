/*
 * Gives a RelativeLayout child full parent width and a single 68dp row height, half of what
 * DoubleRowHeightParams sets, converted with the layout's context.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class MatchWidthRowParams(private val layout: _RelativeLayout) : Function1<RelativeLayout.LayoutParams, Unit> {
    override fun invoke(v: RelativeLayout.LayoutParams) {
        v.width = matchParent
        v.height = layout.context.dip(68)
    }
}
