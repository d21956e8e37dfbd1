/*
 * Background-thread step of the save pipeline. It writes both bitmaps to disk and fills in the
 * picture's file paths and anchor points. It reads the fragment state and the crop result through
 * the task, and it returns the same picture object to PictureSavedConsumer.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.common.BookCaptureFiles
import ai.ling.luka.app.repo.entity.BookCapturePicture
import io.reactivex.functions.Function
import java.io.File
import java.util.UUID

class SavePictureMapper(
    private val task: SavePictureTask
) : Function<BookCapturePicture, BookCapturePicture?> {

    override fun apply(picture: BookCapturePicture?): BookCapturePicture? {
        if (picture == null) {
            return picture
        }

        // For a retake, the existing files are first copied to fresh UUID-named files in the
        // book's crop and origin directories. The picture is then pointed at those copies, so the
        // writes below go to the new paths.
        if (fragment.isHintShown) {
            val cropImage =
                File(BookCaptureFiles.cropImageDir(BookCaptureFragment.bookId), "${UUID.randomUUID()}.${BookCaptureFiles.imageExtension}")
            val originImage =
                File(BookCaptureFiles.originImageDir(BookCaptureFragment.bookId), "${UUID.randomUUID()}.${BookCaptureFiles.imageExtension}")
            BookCaptureFiles.cp(File(picture.cropImageUri), cropImage)
            BookCaptureFiles.cp(File(picture.originImageUri), originImage)

            picture.cropImageUri = cropImage.absolutePath
            picture.originImageUri = originImage.absolutePath
        }

        BookCaptureFiles.saveBitmap(task.bitmap, File(picture.cropImageUri))
        BookCaptureFiles.saveBitmap(task.originBitmap, File(picture.originImageUri))

        // Page 0 also has its full frame saved as the book cover; a new picture added to an empty
        // list gets this number.
        if (picture.pageNumber == 0) {
            BookCaptureFiles.saveBitmap(task.originBitmap, BookCaptureFiles.coverFile(BookCaptureFragment.bookId))
        }

        // The anchor points are cleared first, so the picture keeps only the points from the
        // latest crop result.
        picture.cvAnchorPoints.clear()
        task.handler.cropResult.anchorPoint.forEach {
            picture.cvAnchorPoints.add(it)
        }

        return picture
    }

    private val fragment: BookCaptureFragment
        get() = task.handler.listener.holder.fragment
}
