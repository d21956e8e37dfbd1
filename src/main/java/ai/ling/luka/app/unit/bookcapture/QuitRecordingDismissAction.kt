/*
 * A click handler that only dismisses the quit-recording dialog and leaves the host activity open.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class QuitRecordingDismissAction(private val dialog: CenterCommonDialog): () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
