/*
 * Sets a linear-layout child's height to two 68dp rows, 136dp in total, converted to pixels with
 * the layout's context.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

internal class DoubleRowHeightParams(private val layout: _LinearLayout) : Function1<LinearLayout.LayoutParams, Unit> {
    override fun invoke(v: LinearLayout.LayoutParams) {
        v.height = layout.context.dip(68).times(2)
    }
}
