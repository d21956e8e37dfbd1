/*
 * Closes the purchase dialog through the layout and ignores which view was clicked.
 */
package ai.ling.luka.app.page.layout

import android.view.View

class BuyDialogDismissHandler(private val layout: PreviewBookLayout): (View?) -> Unit {
    override fun invoke(p1: View?) {
        layout.dismissDialog()
    }
}
