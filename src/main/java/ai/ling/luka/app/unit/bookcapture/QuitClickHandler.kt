/*
 * Click listener that shows the fragment's quit dialog.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.View

class QuitClickHandler(private val screen: CaptureScreenLayout): (View?) -> Unit {
    override fun invoke(view: View?) {
        screen.fragment.showQuitDialog()
    }
}
