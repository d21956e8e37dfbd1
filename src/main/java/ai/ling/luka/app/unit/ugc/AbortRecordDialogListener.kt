/*
 * Click handler that shows the abort-recording reminder dialog, and does nothing unless the
 * fragment's activity is a RecordActivity with that dialog set.
 */
package ai.ling.luka.app.unit.ugc

import android.view.View

class AbortRecordDialogListener(private val ui: RecordFragmentUi) : (View?) -> Unit {
    override fun invoke(v: View?) {
        (ui.fragment.activity as? RecordActivity)?.abortRecordRemindDialog2?.show(ui.fragment.fragmentManager)
    }
}
