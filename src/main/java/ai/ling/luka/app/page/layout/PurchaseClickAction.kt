package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice
import android.view.View

/**
 * Click listener that runs the purchase action.
 */
internal class PurchaseClickAction(private val purchase: () -> List<ListenDalteNixVoice>) : (View?) -> Unit {
    override fun invoke(view: View?) {
        purchase()
    }
}
