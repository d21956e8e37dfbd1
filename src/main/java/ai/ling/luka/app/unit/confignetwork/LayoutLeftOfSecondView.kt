/*
 * Makes a RelativeLayout child full-height and lets it stretch across the parent, bounded by the
 * view identified by the fragment's secondViewId.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.matchParent

internal class LayoutLeftOfSecondView(
    private val layout: _RelativeLayout,
    private val ui: InputWifiFragmentUi
) : Function1<RelativeLayout.LayoutParams, Unit> {
    override operator fun invoke(v: RelativeLayout.LayoutParams) {
        v.height = matchParent
        v.width = matchParent
        // LEFT_OF caps the right edge at that sibling, so the matchParent width ends there rather
        // than at the parent's edge.
        v.addRule(RelativeLayout.LEFT_OF, ui.fragment.secondViewId)
    }
}
