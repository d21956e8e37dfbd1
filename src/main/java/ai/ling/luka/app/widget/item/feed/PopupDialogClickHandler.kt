package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.openUrl
import android.content.Context
import android.view.View

class PopupDialogClickHandler(
    private val context: Context
) : (View?) -> Unit {

    /**
     * The clicked view is ignored and may be null; only the context matters: it opens the app
     * market (or the browser) so the app can be updated to show the template.
     */
    override fun invoke(view: View?) {
        context.openUrl()
    }
}
