/*
 * Makes a row fill the parent's width at a fixed 65dp height, converted to pixels with the
 * layout's display density.
 */
package ai.ling.luka.app.view.item

import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko._RelativeLayout

internal class RowLayoutInit(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = layout.dip(65)
    }
}
