package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCapturePicture
import android.graphics.Bitmap

/**
 * Posted to the UI thread with the cropped and original bitmaps.
 */
class SavePictureTask(
    val handler: CropResultHandler,
    val bitmap: Bitmap,
    val originBitmap: Bitmap
) : Runnable {

    override fun run() {
        // With the hint shown the picture at the capturing index is reused; otherwise the new page
        // number is the current count, e.g. 3 pictures gives page 3.
        io.reactivex.p.a(if (fragment.isHintShown) {
            fragment.getPictureListFragment().getPicture(fragment.getCapturingIndex())
        } else {
            BookCapturePicture(pageNumber = fragment.getPictureListFragment().pictureCount())
        })
            .a(io.reactivex.a.b.a_2.a())
            .b { i: BookCapturePicture -> i }
            .a(io.reactivex.f.a_2.a())
            .b(SavePictureMapper(this))
            .a(io.reactivex.a.b.a_2.a())
            .b(PictureSavedConsumer(this))
    }

    private val fragment: BookCaptureFragment
        get() = handler.listener.holder.fragment
}
