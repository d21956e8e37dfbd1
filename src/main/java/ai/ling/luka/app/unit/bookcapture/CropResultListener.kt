/*
 * Receives each crop result from the camera and hands it to CropResultHandler on a background
 * thread via doAsync. It then sets the camera's crop-error and take-picture callbacks, and it does
 * this on every invocation.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.view.ToastUtils
import android.graphics.Rect
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.imageBitmap
import org.jetbrains.anko._RelativeLayout

class CropResultListener(
    val camera: CvCameraView,
    private val layout: _RelativeLayout,
    val holder: BookCaptureViewBuilder
) : (CvCropResult) -> Unit {

    override fun invoke(p1: CvCropResult) {
        // The image conversion runs off the UI thread, and this call returns before that work
        // finishes.
        camera.doAsync {
            CropResultHandler(this@CropResultListener, p1).invoke(this)
        }

        // On a crop failure, loading is hidden and a failure toast is shown.
        camera.setOnTakeAndCropPictureError {
            val fragment: BookCaptureFragment = this@CropResultListener.holder.fragment
            fragment.hideLoading()
            ToastUtils.show(camera.getString(R.string.book_capture_crop_picture_failed))
        }

        // A picture result ends loading and updates the hint. The result's bitmap then goes into
        // the preview, and the view switches back to camera mode.
        camera.setOnTakePictureResult { result ->
            val fragment: BookCaptureFragment = this@CropResultListener.holder.fragment
            fragment.hideLoading()
            fragment.refreshHintView()

            result.a(Rect(0, 0, result.c(), result.d()))

            fragment.getPicturePreview()
                .imageBitmap = result.g()

            fragment.switchToCamera(true)
        }
    }
}
