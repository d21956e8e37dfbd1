/*
 * Rx mapping step that uploads the files for the current child through the presenter and reports
 * percent progress to the fragment on the UI thread.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.AppRepository
import io.reactivex.functions.Function
import java.io.File

class PictureUploadConsumer(
    private val presenter: BookCaptureContract.BookCapturePresenter,
    private val fragment: BookCaptureFragment
) : Function<List<File>, Unit> {
    override fun apply(t: List<File>) {
        val childId = AppRepository.ChildRepository.currentChild()?.id ?: ""
        presenter.uploadPictures(childId, t) { soFar, total ->
            fragment.activity?.runOnUiThread {
                // The multiply comes before the divide so integer division keeps the percentage.
                // Example: soFar 3 and total 4 give 300 / 4 = 75.
                fragment.pushDownloadProgress(((soFar * 100) / total).toInt())
            }
        }
    }

}
