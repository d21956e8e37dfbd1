/*
 * Dismisses the dialog and starts CaptureListActivity from it.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.widget.dialog.CenterCommonDialog

import android.content.Intent

import org.jetbrains.anko.intentFor

class StartRecordingCaptureListAction(private val dialog: CenterCommonDialog): () -> Unit {

    override fun invoke() {
        dialog.dismiss()

        dialog.intentFor<CaptureListActivity>()
            .apply {
                // If a CaptureListActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP
                // finishes the activities above it instead of stacking another copy on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            .run { dialog.startActivity(this) }
    }
}
