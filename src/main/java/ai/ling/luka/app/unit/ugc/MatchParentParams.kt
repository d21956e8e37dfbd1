package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

/**
 * Stretches a RelativeLayout child to fill its parent in both width and height. The object holds
 * no state, so every caller can share it.
 */
object MatchParentParams: (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = matchParent
    }
}
