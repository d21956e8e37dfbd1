/*
 * Gives a LinearLayout child a fixed 95 by 58 dp size, with each value converted to pixels through
 * the layout's context.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

internal class CoverSizeParams(private val layout: _LinearLayout) : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(position: LinearLayout.LayoutParams) {
        position.width = layout.context.dip(95)
        position.height = layout.context.dip(58)
    }
}
