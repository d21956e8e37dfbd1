/*
 * Adds a 29 dp top margin to a RelativeLayout child, converted with the layout's context. Size and
 * rules are left untouched.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

internal class SmallTopMarginParams(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(position: RelativeLayout.LayoutParams) {
        position.topMargin = layout.context.dip(29)
    }
}
