/*
 * Sizes an icon as a fixed 40 by 40 dip square centred in its FrameLayout, using the image view's
 * context for the conversion.
 */
package ai.ling.luka.app.unit.confignetwork

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import org.jetbrains.anko.dip

class ImageIconParams(private val view: ImageView): (FrameLayout.LayoutParams) -> Unit {
    override fun invoke(p: FrameLayout.LayoutParams) {
        p.width = view.context.dip(40)
        p.height = view.context.dip(40)
        p.gravity = Gravity.CENTER
    }
}
