/*
 * Handles a failed crop by first dismissing the fragment's progress dialog and then showing a
 * toast with the crop-failed string resource, looked up through the camera view.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.view.ToastUtils
import org.jetbrains.anko._RelativeLayout

class CropFailureHandler(private val cameraView: CvCameraView, private val layout: _RelativeLayout, private val screen: CaptureScreenLayout): () -> Unit {
    override fun invoke() {
        screen.fragment.dismissProgressDialog()
        ToastUtils.show(cameraView.getString(R.string.book_capture_crop_picture_failed))
    }
}
