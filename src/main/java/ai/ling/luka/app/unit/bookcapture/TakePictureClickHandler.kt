/*
 * Click listener that switches the fragment into capture mode; the clicked view, which may be
 * null, is ignored.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.View
import org.jetbrains.anko._RelativeLayout

class TakePictureClickHandler(private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): (View?) -> Unit {
    override fun invoke(view: View?) {
        screen.fragment.enterCaptureMode()
    }
}
