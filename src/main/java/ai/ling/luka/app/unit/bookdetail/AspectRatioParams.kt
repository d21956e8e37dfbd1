/*
 * Sizes a RelativeLayout child to full width and a height of three quarters of the screen width,
 * giving a 4:3 box.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.matchParent

internal class AspectRatioParams(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        // Integer math on pixels: a 1080 px wide screen gives 1080 * 3 / 4 = 810 px.
        params.height = layout.resources.displayMetrics.widthPixels * 3 / 4
    }
}
