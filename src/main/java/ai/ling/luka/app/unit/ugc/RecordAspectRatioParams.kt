package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.matchParent

/**
 * Sizes a full-width child at a 4:3 width-to-height ratio, based on the screen width in pixels.
 */
class RecordAspectRatioParams(val layout: _RelativeLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        // Multiplying before dividing keeps integer precision, so a screen 1080 px wide gives a
        // height of 810 px.
        params.height = layout.resources.displayMetrics.widthPixels * 3 / 4
    }
}
