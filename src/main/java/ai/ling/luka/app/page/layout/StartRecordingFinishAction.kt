/*
 * Leaves the current screen for the book list. It passes the book's uuid along and closes the
 * dialog's host activity.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import org.jetbrains.anko.startActivity

class StartRecordingFinishAction(private val dialog: CenterCommonDialog,
                                 private val userGenerateDalteNix: UserGenerateDalteNix) :
    () -> Unit {

    override fun invoke() {
        dialog.apply {
            // Both the start and the finish are skipped when the dialog has no activity. The
            // activity is finished after the new one is started.
            activity?.startActivity<UserGenerateDalteNixListActivity>("key_record_picture_book_uuid" to userGenerateDalteNix.bookUuid)
            activity?.finish()
        }
    }
}
