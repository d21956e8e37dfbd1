/*
 * Stateless layout rule that stretches a view to fill its relative layout parent in both width and
 * height.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

object MatchParentLayoutInit: (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = matchParent
    }
}
