/*
 * Layout-params initializer for a RelativeLayout child: it copies the preview width and height
 * from the fragment and centers the child both horizontally and vertically in its parent.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout

class CenterLayoutParams(
    private val layout: _RelativeLayout,
    private val holder: BookCaptureViewBuilder
) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(p1: RelativeLayout.LayoutParams) {
        p1.width = holder.fragment.getPreWidth2()
        p1.height = holder.fragment.getPreHeight2()
        p1.addRule(RelativeLayout.CENTER_IN_PARENT)
    }
}
