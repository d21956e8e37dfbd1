/*
 * Shared stateless object that only sets a RelativeLayout child's height to match its parent,
 * leaving width unchanged.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

internal object MatchHeightParams : Function1< RelativeLayout.LayoutParams, Unit> {
    override fun invoke(v: RelativeLayout.LayoutParams) {
        v.height = matchParent
    }
}
