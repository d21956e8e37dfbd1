/*
 * Makes a RelativeLayout child fill its parent both ways and sets the held ImageView to
 * centre-crop, so the picture covers the whole area.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class CoverImageParams(private val image: ImageView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        // This changes the image itself rather than the params, and it happens each time the
        // params are filled.
        image.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
