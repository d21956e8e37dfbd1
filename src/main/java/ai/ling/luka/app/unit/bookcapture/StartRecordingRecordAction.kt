/*
 * Moves from book capture to recording. The dialog is dismissed, and the first stored picture for
 * the current capture uuid supplies the book info, first tag, press name and uuid to
 * RecordActivity. Then the host activity finishes and BookCaptureCleaner runs.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.constant.BookCaptureCleaner
import ai.ling.luka.app.db.BookCapturePictureDao
import ai.ling.luka.app.db.entity.StringWrapper
import ai.ling.luka.app.unit.ugc.RecordActivity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog

import org.jetbrains.anko.startActivity

class StartRecordingRecordAction(private val dialog: CenterCommonDialog): () -> Unit {

    override fun invoke() {
        dialog.dismiss()

        val uuid = BookCaptureFragment.uuid

        val bookInfo = BookCapturePictureDao.getPicturesByUuidSync(uuid).firstOrNull()

        // If no picture is stored for the uuid, RecordActivity is not started, but the page still
        // finishes and the cleanup still runs.
        if (bookInfo != null) {
            dialog.startActivity<RecordActivity>(
                RecordActivity.bookInfoKey to FillBookInfoFragment.createBookInfo(bookInfo),
                RecordActivity.bookTagKey to (bookInfo.bookTags.map(StringWrapper::string).firstOrNull() ?: ""),
                RecordActivity.pressNameKey to (bookInfo.pressName ?: ""),
                BookCaptureActivity.uuidKey to uuid
            )
        }
        // 退出当前页面
        dialog.requireActivity().finish()

        BookCaptureCleaner().execute()
    }
}
