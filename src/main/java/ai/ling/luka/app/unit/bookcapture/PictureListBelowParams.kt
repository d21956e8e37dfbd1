/*
 * Adds only a rule placing the view below the one whose id is the fragment's pictureListId,
 * leaving width and height untouched.
 */
package ai.ling.luka.app.unit.bookcapture

import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout

class PictureListBelowParams(private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(layoutParams: RelativeLayout.LayoutParams) {
        layoutParams.addRule(RelativeLayout.BELOW, screen.fragment.pictureListId)
    }
}
