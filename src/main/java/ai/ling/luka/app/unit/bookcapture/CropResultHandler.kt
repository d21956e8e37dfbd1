/*
 * Turns one camera crop result into the two bitmaps that get saved, on Anko's background thread.
 * The NV21 frame becomes a Bitmap by way of JPEG, the crop pixels become an RGB_565 Bitmap, and
 * both go to a SavePictureTask posted to the UI thread.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.view.CvCameraView
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import org.jetbrains.anko.AnkoAsyncContext
import java.io.ByteArrayOutputStream

class CropResultHandler(
    val listener: CropResultListener,
    val cropResult: CvCropResult
) : (AnkoAsyncContext<CvCameraView>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<CvCameraView>) {
        val image = YuvImage(
            cropResult.originImage,
            ImageFormat.NV21,
            cropResult.originImageWidth,
            cropResult.originImageHeight,
            null
        )

        val outputStream = ByteArrayOutputStream()
        // The rect covers the whole frame, so nothing is cropped here; 90 is the JPEG quality on
        // the 0 to 100 scale.
        image.compressToJpeg(
            Rect(0, 0, cropResult.originImageWidth, cropResult.originImageHeight), 90, outputStream
        )
        val originBitmap = outputStream.toByteArray().let { btp ->
            BitmapFactory.decodeByteArray(btp, 0, btp.size)
        }

        // Stored on the fragment before the save task is posted, so the fragment already holds
        // this result while the save runs.
        listener.holder.fragment.setCropResult(this@CropResultHandler.cropResult)

        val outputBitmap = Bitmap.createBitmap(
            cropResult.cropImageData,
            cropResult.cropImageWidth,
            cropResult.cropImageHeight,
            Bitmap.Config.RGB_565
        )

        // With no activity attached, the save task is never posted.
        listener.holder.fragment.activity?.runOnUiThread(SavePictureTask(this@CropResultHandler, outputBitmap, originBitmap))
    }
}
