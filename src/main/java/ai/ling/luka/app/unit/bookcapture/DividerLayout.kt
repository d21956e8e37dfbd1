/*
 * Sizes a LinearLayout child as a full-width strip 18dp tall with 10dp side margins, converting dp
 * through the given image's context.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.ImageView
import android.widget.LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent

class DividerLayout(private val image: ImageView) : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        p.width = matchParent
        p.height = image.context.dip(18)
        p.horizontalMargin = image.context.dip(10)
    }
}
