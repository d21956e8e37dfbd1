/*
 * Shared stateless object that makes a RelativeLayout child match its parent in both width and
 * height.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

internal object MatchParentLayoutParams : Function1< RelativeLayout.LayoutParams, Unit> {
    override fun invoke(v: RelativeLayout.LayoutParams) {
        v.height = matchParent
        v.width = matchParent
    }
}
