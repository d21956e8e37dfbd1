/*
 * Configures a FrameLayout child as a full-width divider, one density-independent pixel tall,
 * converted through the given view's context.
 */
package ai.ling.luka.app.unit.confignetwork

import android.view.View
import android.widget.FrameLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class DividerFrameParams(private val view: View): (FrameLayout.LayoutParams) -> Unit {
    override fun invoke(p: FrameLayout.LayoutParams) {
        p.width = matchParent
        p.height = view.context.dip(1)
    }
}
