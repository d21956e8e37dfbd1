/*
 * Click callback that ignores the view and calls the header item's onClick.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.View

class HeaderClickListener(private val item: NewCaptureHeaderItem) : (View?) -> Unit {
    override fun invoke(v: View?) {
        item.onClick()
    }
}
