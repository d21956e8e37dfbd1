/*
 * Sizes a full-width divider one dip high and pins it to the parent's bottom edge; dip converts
 * using the layout's display density.
 */
package ai.ling.luka.app.view.item

import android.widget.RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko._RelativeLayout

internal class DividerLayoutInit(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = layout.dip(1)
        params.alignParentBottom()
    }
}
