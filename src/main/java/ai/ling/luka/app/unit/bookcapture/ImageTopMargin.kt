/*
 * Applied to LinearLayout params, gives the child a 22dp top margin, converted using the image's
 * context.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.ImageView
import android.widget.LinearLayout
import org.jetbrains.anko.dip

class ImageTopMargin(private val image: ImageView) : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(p: LinearLayout.LayoutParams) {
        p.topMargin = image.context.dip(22)
    }
}
