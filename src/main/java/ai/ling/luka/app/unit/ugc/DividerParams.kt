/*
 * Gives a divider view the full width of its parent and a height of 1 dp, with dp converted
 * through the view's context.
 */
package ai.ling.luka.app.unit.ugc

import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class DividerParams(private val view: View) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = view.context.dip(1)
    }
}
