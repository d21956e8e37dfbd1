/*
 * Makes a RelativeLayout child match its parent while placing it below the view whose id is the
 * fragment's firstViewId, so it takes the remaining space.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.RelativeLayout
import org.jetbrains.anko.matchParent

internal class LayoutBelowFirstView(private val ui: InputWifiFragmentUi) : Function1<RelativeLayout.LayoutParams, Unit> {
    override operator fun invoke(v: RelativeLayout.LayoutParams) {
        v.width = matchParent
        v.height = matchParent
        v.addRule(RelativeLayout.BELOW, ui.fragment.firstViewId)
    }
}
