/*
 * Layout-params initializer that stretches content across the space between the top view container
 * and the view whose id is the fragment's viewId.
 */
package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout.ABOVE
import android.widget.RelativeLayout.BELOW
import android.widget.RelativeLayout.LayoutParams
import org.jetbrains.anko.matchParent

class ContentBetweenParams(private val ui: RecordFragmentUi) : (LayoutParams) -> Unit {
    override fun invoke(p: LayoutParams) {
        p.width = matchParent
        p.height = matchParent

        // With both BELOW and ABOVE set, RelativeLayout bounds the height by the two anchors, not
        // by the parent.
        p.addRule(BELOW, ui.fragment.topViewContainer.id)
        p.addRule(ABOVE, ui.fragment.viewId)
    }
}
