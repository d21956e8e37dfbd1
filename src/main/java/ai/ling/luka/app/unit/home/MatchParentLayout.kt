/*
 * Makes a relative-layout child fill its parent in both width and height.
 */
package ai.ling.luka.app.unit.home

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

object MatchParentLayout : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(view: RelativeLayout.LayoutParams) {
        view.width = matchParent
        view.height = matchParent
    }
}
