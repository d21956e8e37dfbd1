/*
 * Click handler that restarts the controller's auto-hide countdown on the captured layout.
 */
package ai.ling.luka.app.widget

import android.view.View
import org.jetbrains.anko._LinearLayout

class ResetHideControlsClick(private val linearLayout: _LinearLayout, private val controller: MediaController) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        // Cancelling first leaves only one pending hide, so repeated clicks postpone hiding
        // instead of stacking several posts.
        linearLayout.removeCallbacks(controller.hideControlsRunnable)
        linearLayout.postDelayed(controller.hideControlsRunnable, controller.controlsHideDelay)
    }
}
