/*
 * Sizes the preview from the fragment's getPreWidth and getPreHeight and aligns it to the parent's
 * end edge; it needs no layout argument.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout

internal class PreviewRightOnlyParams(private val owner: BookCaptureFragment) :
        (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = owner.getPreWidth()
        params.height = owner.getPreHeight()
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
    }
}
