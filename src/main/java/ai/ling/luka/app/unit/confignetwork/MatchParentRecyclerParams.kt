/*
 * Makes a RecyclerView item fill its parent in both width and height.
 */
package ai.ling.luka.app.unit.confignetwork

import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.matchParent

object MatchParentRecyclerParams: (RecyclerView.LayoutParams) -> Unit {
    override fun invoke(p: RecyclerView.LayoutParams) {
        p.width = matchParent
        p.height = matchParent
    }
}
