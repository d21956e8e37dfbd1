/*
 * Applies the fragment's preview width and height to RelativeLayout params and anchors the view to
 * the parent's end edge; the sizes are read again on every invocation.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout

internal class PreviewRightParams(private val layout: _RelativeLayout, private val owner: BookCaptureFragment) :
    (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = owner.getPreWidth()
        params.height = owner.getPreHeight()
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
    }
}
