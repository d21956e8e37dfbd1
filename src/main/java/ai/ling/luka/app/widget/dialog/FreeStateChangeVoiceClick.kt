/*
 * Click handler that ignores the clicked view and calls changeCurrentBookVoice on the dialog it
 * was given.
 */
package ai.ling.luka.app.widget.dialog

import android.view.View

internal class FreeStateChangeVoiceClick(private val dialog: DalteNixVoiceChangeDialog)
  : (View?) -> Unit {
  override fun invoke(view: View?) {
    dialog.changeCurrentBookVoice()
  }
}
