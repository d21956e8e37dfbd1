/*
 * Sizes a view to 18% of the screen width and 60dp tall.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip

private class PictureListItemNumberParams(private val layout: _RelativeLayout)
    : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) = params.run {
        // toInt truncates, so a 1080px-wide screen gives 194.4 and then 194px.
        width = (0.18 * layout.resources.displayMetrics.widthPixels).toInt()
        height = layout.context.dip(60)
    }
}
