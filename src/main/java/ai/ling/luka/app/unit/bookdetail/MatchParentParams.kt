/*
 * Makes a RelativeLayout child fill its parent in both width and height. It is one shared object
 * with no state.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

internal object MatchParentParams : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(position: RelativeLayout.LayoutParams) {
        position.width = matchParent
        position.height = matchParent
    }
}
