/*
 * Gives a child wrap-content width, full parent height and a 5dp left margin, converted to pixels
 * through the layout's density so the gap scales with screen.
 */
package ai.ling.luka.app.view.item

import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._RelativeLayout

internal class LeftMarginLayoutInit(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = wrapContent
        params.height = matchParent
        params.leftMargin = layout.dip(5)
    }
}
