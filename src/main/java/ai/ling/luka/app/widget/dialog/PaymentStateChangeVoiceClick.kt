/*
 * Click handler that ignores the clicked view and passes its stored voice to the dialog's
 * onBookVoicePurchaseClick, together with the current book's name and cover URL.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import android.view.View

internal class PaymentStateChangeVoiceClick(private val dialog: DalteNixVoiceChangeDialog,
                                           private val bookVoice: OfficialDalteNixVoice)
  : (View?) -> Unit {
  override fun invoke(view: View?) {
    // If currentBook or either field is null, an empty string is passed, so the purchase call
    // still happens.
    dialog.onBookVoicePurchaseClick(bookVoice, dialog.currentBook?.bookName.orEmpty(), dialog.currentBook?.coverUrl.orEmpty())
  }
}
