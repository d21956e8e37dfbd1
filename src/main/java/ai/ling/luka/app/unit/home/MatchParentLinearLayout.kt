/*
 * Fills the parent in both directions for a child of a linear layout.
 */
package ai.ling.luka.app.unit.home

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent

object MatchParentLinearLayout : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(view: LinearLayout.LayoutParams) {
        view.width = matchParent
        view.height = matchParent
    }
}
