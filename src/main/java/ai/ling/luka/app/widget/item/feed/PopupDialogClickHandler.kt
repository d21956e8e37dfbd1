package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.showPopupDialog
import android.content.Context
import android.view.View

class PopupDialogClickHandler(
    private val context: Context
) : (View?) -> Unit {

    /**
     * The clicked view is ignored and may be null; only the context matters.
     */
    override fun invoke(view: View?) {
        context.showPopupDialog()
    }
}
