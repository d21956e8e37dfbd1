/*
 * Sizes the image list to the fragment's imageListWidth and a fixed 52 dp height. It adds no
 * position rules, so any placement must come from elsewhere.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

class ImageListParams(private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(layoutParams: RelativeLayout.LayoutParams) {
        layoutParams.width = screen.fragment.imageListWidth
        layoutParams.height = with(layout.context) { dip(52) }
    }
}
