/*
 * Runs when taking a picture fails: it shows a failure toast, then re-enables the shutter and
 * hides loading so capture can be tried again.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.view.ToastUtils
import org.jetbrains.anko._RelativeLayout

class TakePictureErrorHandler(
    private val camera: CvCameraView,
    private val layout: _RelativeLayout,
    private val holder: BookCaptureViewBuilder
) : () -> Unit {

    override fun invoke() {
        ToastUtils.show(camera.getString(R.string.book_capture_take_picture_failed))
        val fragment: BookCaptureFragment = this@TakePictureErrorHandler.holder.fragment
        // The shutter is re-enabled here, just as PictureSavedConsumer does after a save.
        fragment.getShutterView().isEnabled = true
        fragment.hideLoading()
    }
}
