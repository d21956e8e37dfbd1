/*
 * Layout initializer that sizes RelativeLayout params as a thin horizontal divider spanning the
 * parent.
 */
package ai.ling.luka.app.unit.bookdetail

import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class DividerLayoutInit(private val view: View) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) = params.run {
        width = matchParent
        // dip converts 1 dp into pixels for the view's screen density.
        height = view.context.dip(1)
    }
}
