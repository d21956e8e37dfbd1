/*
 * Background half of saving a crop. It builds a bitmap from the crop pixels and moves the current
 * image's crop file to a unique name in the book's clipped folder. It then records that path and
 * writes the bitmap over the file. Finally, on the UI thread, it hides the loading state and
 * previews the image.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.common.getJpgExtension
import ai.ling.luka.app.common.moveFile
import ai.ling.luka.app.common.saveBitmapAsJpeg
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.extension.getClippedImagesDir
import ai.ling.luka.app.view.CvCameraView
import android.graphics.Bitmap
import java.io.File
import java.util.UUID
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class SaveCropTask(
    private val owner: UserGenerateDalteNixImageLayout,
    private val cropResult: CvCropResult
) : Function1<AnkoAsyncContext<CvCameraView>, Unit> {
    override operator fun invoke(asyncContext: AnkoAsyncContext<CvCameraView>) {
        val currentImage = owner.currentImage
        // With no current image nothing is saved, but the UI step below still runs, so loading is
        // always hidden.
        if (currentImage != null) {
            // Android needs at least width × height colour entries here; for example, a 200 × 100
            // crop needs 20000 entries.
            val croppedBitmap = Bitmap.createBitmap(
                cropResult.cropImageData,
                cropResult.cropImageWidth,
                cropResult.cropImageHeight,
                Bitmap.Config.RGB_565
            )
            // Move the cropped image into the book's clipped folder, then overwrite it with the new bitmap
            val clippedDir = owner.currentBook?.getClippedImagesDir()
            val fileName = UUID.randomUUID().toString() + "_clipped." + getJpgExtension()
            val targetFile = File(clippedDir, fileName)
            val oriFile = File(currentImage.cropImageUri)
            moveFile(oriFile, targetFile)
            // The path must change before the DAO call and the JPEG write, because both use the
            // new location.
            owner.currentImage?.cropImageUri = targetFile.absolutePath
            // subscribe() is given no callbacks, so nothing here handles the save's result or
            // error.
            UserGenerateDalteNixDao
                .addOrUpdatePicture(currentImage)
                .subscribe()
            saveBitmapAsJpeg(croppedBitmap, File(owner.currentImage?.cropImageUri))
        }
        asyncContext.uiThread {
            owner.fragment.hideLoading()
            owner.showImagePreview(owner.currentImage)
        }
    }
}
