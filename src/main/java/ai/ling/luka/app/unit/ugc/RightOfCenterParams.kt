/*
 * Layout-params initializer that pins a view to the parent's right edge, right of the center
 * layout, and centers it vertically.
 */
package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_RIGHT
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.RelativeLayout.LayoutParams
import android.widget.RelativeLayout.RIGHT_OF

class RightOfCenterParams(private val center: RelativeLayout, private val ui: RecordFragmentUi)
    : (LayoutParams) -> Unit {
    override fun invoke(p: LayoutParams) {
        p.addRule(ALIGN_PARENT_RIGHT)
        // Together with ALIGN_PARENT_RIGHT, this limits the view to the strip between center and
        // the parent's right edge.
        p.addRule(RIGHT_OF, center.id)
        p.addRule(CENTER_VERTICAL)
    }
}
