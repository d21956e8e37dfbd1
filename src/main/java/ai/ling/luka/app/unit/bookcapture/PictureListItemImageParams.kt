/*
 * Makes an image fill its RelativeLayout parent in both directions, with a 6dp right margin
 * converted through the image view's own context.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

private class PictureListItemImageParams(private val view: ImageView)
    : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) = params.run {
        width = matchParent
        height = matchParent
        rightMargin = view.context.dip(6)
    }
}
