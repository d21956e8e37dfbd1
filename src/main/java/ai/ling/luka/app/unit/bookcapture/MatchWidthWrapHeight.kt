/*
 * Changes the given LinearLayout params in place so the view fills its parent's width and wraps
 * its content's height.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

object MatchWidthWrapHeight : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(lp: LinearLayout.LayoutParams) {
        lp.width = matchParent
        lp.height = wrapContent
    }
}
