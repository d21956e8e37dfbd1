/*
 * Sizes a label strip for the image list: the fragment's image-list width, a fixed 42 dp height
 * converted with the text view's context, and pinned to the parent's bottom edge.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

internal class ImageListLabelParams(private val textView: TextView, private val layout: _RelativeLayout, private val owner: BookCaptureFragment) :
    (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = owner.getImageListWidth()
        params.height = textView.context.dip(42)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }
}
