/*
 * Layout-params initializer that gives a view the fragment's preview width and height and pins it
 * to its parent's end edge.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout

class AlignRightLayoutParams(private val holder: BookCaptureViewBuilder) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(p1: RelativeLayout.LayoutParams) {
        p1.width = holder.fragment.getPreWidth2()
        p1.height = holder.fragment.getPreHeight2()
        p1.addRule(RelativeLayout.ALIGN_PARENT_END)
    }
}
