/*
 * Dismisses the dialog, finishes its host activity if attached, then runs BookCaptureCleaner. The
 * cleanup runs even when no activity is attached.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.constant.BookCaptureCleaner
import ai.ling.luka.app.widget.dialog.CenterCommonDialog

class QuitRecordingExitAction(private val dialog: CenterCommonDialog): () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // 退出当前页面
        dialog.activity?.finish()

        BookCaptureCleaner().execute()
    }

}
