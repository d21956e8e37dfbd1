/*
 * Runs on the UI thread and starts the save pipeline for one captured picture. SavePictureMapper
 * writes the files on the io scheduler, and PictureSavedConsumer then updates the UI on the main
 * thread.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCapturePicture
import android.graphics.Bitmap

class SavePictureTask(
    val handler: CropResultHandler,
    val bitmap: Bitmap,
    val originBitmap: Bitmap
) : Runnable {

    override fun run() {
        // A retake reuses the picture at the capturing index. Otherwise a new picture takes the
        // current count as its page number, for example 0 when the list is empty.
        io.reactivex.Observable.just(if (fragment.isHintShown) {
            fragment.getPictureListFragment().getPicture(fragment.getCapturingIndex())
        } else {
            BookCapturePicture(pageNumber = fragment.getPictureListFragment().pictureCount())
        })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map { i: BookCapturePicture -> i }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map(SavePictureMapper(this))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PictureSavedConsumer(this))
    }

    private val fragment: BookCaptureFragment
        get() = handler.listener.holder.fragment
}
