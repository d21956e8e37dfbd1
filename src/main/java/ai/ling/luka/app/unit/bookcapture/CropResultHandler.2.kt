/*
 * Stores a crop result off the main thread using Anko's doAsync. If the fragment has a current
 * picture, the cropped pixels become an RGB_565 bitmap. A UUID-named file is created in the book
 * capture image directory, the picture is pointed at it and updated through BookCaptureDao, and
 * the bitmap is written there. CropSaveUiTask then runs on the UI thread.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.common.FileUtils
import ai.ling.luka.app.db.BookCaptureDao
import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.view.CvCameraView
import android.graphics.Bitmap
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.doAsync
import java.io.File
import java.util.UUID

class CropResultHandler(private val cameraView: CvCameraView, private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): (CvCropResult) -> Unit {
    override fun invoke(cropResult: CvCropResult) {
        cameraView.doAsync {
            screen.fragment.currentPicture?.let { picture ->
                val newImage = Bitmap.createBitmap(cropResult.cropImageData,
                        cropResult.cropImageWidth,
                        cropResult.cropImageHeight,
                        Bitmap.Config.RGB_565)
                // Copy the old crop to a new file, point the picture at it, then write the new crop there
                val imageFile = File(
                        FileUtils.imageDirectory(BookCaptureFragment.bookCaptureRoot()),
                        "${UUID.randomUUID()}.${FileUtils.fileExtension()}"
                )
                FileUtils.copyFile(File(picture.cropImageUri), imageFile)
                screen.fragment.currentPicture?.cropImageUri = imageFile.absolutePath
                BookCaptureDao.update(picture).execute()
                FileUtils.saveBitmap(
                        newImage,
                        File(screen.fragment.currentPicture?.cropImageUri)
                )
            }
            // Runs even when currentPicture was null, so the UI task receives the crop result
            // either way; if the activity is gone, the ?. call skips it.
            screen.fragment.activity?.runOnUiThread(CropSaveUiTask(this, cropResult))
        }
    }
}
