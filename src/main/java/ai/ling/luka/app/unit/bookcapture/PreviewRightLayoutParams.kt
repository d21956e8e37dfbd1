/*
 * Gives the preview the fragment's preview width and height and pins it to the parent's end edge,
 * which is the right side in left-to-right layouts.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout

internal class PreviewRightLayoutParams(private val layout: _RelativeLayout, private val owner: BookCaptureFragment) :
    (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = owner.getPreWidth()
        params.height = owner.getPreHeight()
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
    }

}
