/*
 * Sizes a RelativeLayout child to full width and a fixed 49 dp height, converted to pixels through
 * the view's context.
 */
package ai.ling.luka.app.unit.bookdetail

import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class BottomBarParams(private val view: View) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = view.context.dip(49)
    }
}
