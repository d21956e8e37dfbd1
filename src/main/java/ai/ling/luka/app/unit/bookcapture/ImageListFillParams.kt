/*
 * Sizes the image list inside a RelativeLayout: its width comes from the fragment's
 * getImageListWidth on each call, and its height fills the parent.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.matchParent

internal class ImageListFillParams(private val layout: _RelativeLayout, private val owner: BookCaptureFragment) :
    (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = owner.getImageListWidth()
        params.height = matchParent
    }
}
