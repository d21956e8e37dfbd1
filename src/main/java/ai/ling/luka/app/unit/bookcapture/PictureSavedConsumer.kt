/*
 * Final main-thread step of the save pipeline. It records the saved picture in the fragment's list
 * and restores the capture controls. A retake and a new page update the list differently. The
 * shutter, loading indicator and hint are reset in every case, even when nothing was stored.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.db.BookCaptureDatabase
import ai.ling.luka.app.repo.entity.BookCapturePicture
import io.reactivex.functions.Consumer
import org.jetbrains.anko.enabled

class PictureSavedConsumer(
    private val task: SavePictureTask
) : Consumer<BookCapturePicture?> {

    override fun accept(picture: BookCapturePicture?) {
        if (picture == null || picture.cropImageUri == null) {
            // nothing to store
        } else {
            // The hint being shown means the picture replaced the one at the capturing index. It
            // is written to the database, that entry is refreshed, and the index is reset to -1.
            if (fragment.isHintShown) {
                BookCaptureDatabase.instance.savePicture(picture).f()
                fragment.getPictureListFragment()
                    .refreshPicture(fragment.getCapturingIndex())
                fragment.getPictureListFragment()
                    .scrollToPicture(fragment.getCapturingIndex())
                fragment.setHintShown(false)
                fragment.setCapturingIndex(-1)
            } else {
                fragment.moveTakeButton(picture.pageNumber + 1)
                fragment.getPictureListFragment().addPicture(picture)
                // With a minimum of 3, adding the third picture makes pictureCount 3, which
                // enables the finish button.
                fragment.getFinishButton().enabled =
                    fragment.getPictureListFragment().pictureCount() >= fragment.getMinimumPictureCount()
                fragment.getPictureListFragment().scrollToPicture(fragment.getPictureListFragment().pictureCount() - 1)
                fragment.getTakePictureButton().setCountText("${fragment.getPictureListFragment().pictureCount()}")
            }
        }

        fragment.getShutterView().isEnabled = true
        fragment.hideLoading()
        fragment.refreshHintView()
    }

    private val fragment: BookCaptureFragment
        get() = task.handler.listener.holder.fragment
}
