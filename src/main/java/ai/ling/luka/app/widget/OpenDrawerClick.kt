/*
 * Click handler that ignores the possibly null view and calls hideControlsAndOpenDrawer on the
 * given controller.
 */
package ai.ling.luka.app.widget

import android.view.View

class OpenDrawerClick(private val controller: MediaController) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        controller.hideControlsAndOpenDrawer()
    }
}
