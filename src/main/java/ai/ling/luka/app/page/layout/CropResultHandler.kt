/*
 * Handles a crop result from the camera view in four stages. On a background thread it rebuilds a
 * JPEG bitmap from the NV21 frame and an RGB_565 bitmap from the crop pixels. On the UI thread it
 * picks the target image: the picture at the layout's current position when editing, otherwise a
 * new one numbered by the next page. An Rx chain then fills in missing file paths, writes both
 * bitmaps on the io scheduler, and returns to the main thread to save the image or hand it to the
 * layout before resetting shutter, loading and capture state.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.common.jpgExtension
import ai.ling.luka.app.common.saveBitmapAsJpeg
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.extension.getDefaultSize
import ai.ling.luka.app.extension.getClippedImagesDir
import ai.ling.luka.app.extension.getImagesDir
import ai.ling.luka.app.extension.getRootIndexFile
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import ai.ling.luka.app.view.CvCameraView
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

class CropResultHandler(private val customView: CvCameraView, private val layout: UserGenerateDalteNixImageLayout) : (CvCropResult) -> Unit {
    override fun invoke(cropResult: CvCropResult) {
        // Anko's doAsync runs decoding and compression off the UI thread.
        customView.doAsync {
            // The raw frame is read as NV21 with no explicit row strides, sized by the origin
            // dimensions.
            val yuvImage = YuvImage(
                cropResult.originImage,
                ImageFormat.NV21,
                cropResult.originImageWidth,
                cropResult.originImageHeight,
                null
            )
            ByteArrayOutputStream().run {
                // The full frame is compressed at quality 90, and the JPEG bytes are decoded back
                // into a Bitmap so it can be written to a file later.
                yuvImage.compressToJpeg(
                    Rect(
                        0,
                        0,
                        cropResult.originImageWidth,
                        cropResult.originImageHeight
                    ), 90, this
                )

                this.toByteArray().also {
                    val originBitmap =
                        BitmapFactory.decodeByteArray(it, 0, it.count())
                    // The layout receives the crop data here, on the background thread, before the
                    // UI-thread block reads its state.
                    layout.applyCropResult(cropResult)
                    // cropImageData is read as packed colour ints, so it needs at least
                    // cropImageWidth times cropImageHeight entries, or createBitmap throws.
                    val cropBitmap = Bitmap.createBitmap(
                        cropResult.cropImageData,
                        cropResult.cropImageWidth,
                        cropResult.cropImageHeight,
                        Bitmap.Config.RGB_565
                    )

                    uiThread {
                        // A null picture from the editing lookup ends this block before the Rx
                        // chain starts, so none of the reset calls at the end run.
                        val image = if (layout.isEditingImage()) {
                            layout.imageListFragment.getPictureAt(layout.currentPosition)
                        } else {
                            UserGenerateDalteNixImage(layout.imageListFragment.layout.nextPageNumber())
                        } ?: return@uiThread

                        Observable.just(image).observeOn(AndroidSchedulers.mainThread()).map {
                            // An existing path is kept, so a re-captured page overwrites the same
                            // file; an empty one gets a random UUID name under the book's
                            // clipped-images directory.
                            it.cropImageUri =
                                if (TextUtils.isEmpty(it.cropImageUri)) {
                                    File(
                                        layout.currentBook?.getClippedImagesDir(),
                                        "${UUID.randomUUID()}_clipped.${jpgExtension}"
                                    ).absolutePath
                                } else {
                                    it.cropImageUri
                                }

                            // The origin image gets its own UUID-named file under the book's
                            // images directory.
                            it.originImageUri = if (TextUtils.isEmpty(it.originImageUri)) {
                                File(
                                    layout.currentBook?.getImagesDir(),
                                    "${UUID.randomUUID()}.${jpgExtension}"
                                ).absolutePath
                            } else {
                                it.originImageUri
                            }

                            it
                        }.observeOn(Schedulers.io()).map {
                            cropBitmap.saveBitmapAsJpeg(File(it.cropImageUri))
                            originBitmap.saveBitmapAsJpeg(File(it.originImageUri))
                            // Page number 0 also writes the full frame to the book's root index
                            // file.
                            if (it.pageNumber == 0) {
                                layout.currentBook?.let { book ->
                                    originBitmap.saveBitmapAsJpeg(book.getRootIndexFile())
                                }
                            }

                            // The comparison is strict: if getDefaultSize() returned 20, a crop
                            // with exactly 20 feature points would be marked unavailable.
                            it.isImageAvailable = cropResult.featPointNumber > getDefaultSize()
                            // Anchor points are replaced rather than merged, so a re-capture drops
                            // the previous set.
                            it.cvAnchorPoints.clear()
                            cropResult.anchorPoint.forEach { anchorPoint ->
                                it.cvAnchorPoints.add(anchorPoint)
                            }

                            it
                        }.observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                            it?.also { image ->
                                if (image.cropImageUri != null) {
                                    // When editing, the picture is saved through the DAO with a
                                    // subscribe that ignores the result, the list entry is updated
                                    // and reselected, the capturing flag is cleared and
                                    // currentPosition is set to -1.
                                    if (layout.isEditingImage()) {
                                        UserGenerateDalteNixDao.instance.addOrUpdatePicture(
                                            image
                                        ).subscribe()

                                        layout.imageListFragment.updatePictureAvailability(
                                            layout.currentPosition,
                                            image.isImageAvailable
                                        )
                                        layout.imageListFragment.selectPicture(layout.currentPosition)

                                        layout.isCapturing = false
                                        layout.currentPosition = -1
                                    } else {
                                        // A new capture goes to layout.onImageDataChanged instead
                                        // of the DAO.
                                        layout.onImageDataChanged(image)
                                    }
                                }

                                // The invalid-image hint is updated for every emitted image,
                                // whether or not it has a crop path.
                                layout.updateInvalidImageHint(image)
                            }

                            // These resets run after each emission: they re-enable the shutter,
                            // hide the loading indicator and refresh the capture controls.
                            layout.imgShutter.isEnabled = true
                            layout.fragment.hideLoading()
                            layout.resetCaptureState()
                            layout.refreshTakePhotoState()
                        }
                    }
                }
            }
        }
    }
}
