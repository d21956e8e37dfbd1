/*
 * Sizes a RelativeLayout child as a square of 30 dp with 10 dp side margins, converting dp through
 * the image view's context.
 */
package ai.ling.luka.app.unit.ugc

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin

class AvatarSizeParams(private val view: ImageView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = view.context.dip(30)
        // Height copies the converted width, so the avatar stays square.
        params.height = params.width
        params.horizontalMargin = view.context.dip(10)
    }
}
