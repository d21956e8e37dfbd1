/*
 * Layout-params initializer that pins a view to the parent's left edge, left of the center layout,
 * and centers it vertically.
 */
package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_LEFT
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.RelativeLayout.LEFT_OF
import android.widget.RelativeLayout.LayoutParams

class LeftOfCenterParams(private val center: RelativeLayout, private val ui: RecordFragmentUi)
    : (LayoutParams) -> Unit {
    override fun invoke(p: LayoutParams) {
        p.addRule(ALIGN_PARENT_LEFT)
        // Together with ALIGN_PARENT_LEFT, this limits the view to the strip between the parent's
        // left edge and center.
        p.addRule(LEFT_OF, center.id)
        p.addRule(CENTER_VERTICAL)
    }
}
