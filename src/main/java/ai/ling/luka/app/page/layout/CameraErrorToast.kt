/*
 * Callback with no arguments that shows a default toast with the camera-error hint string,
 * resolved through the given camera view.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.view.ToastUtils

class CameraErrorToast(private val customView: CvCameraView) : () -> Unit {
    override fun invoke() {
        ToastUtils.showDefault(customView.getAppString(R.string.hint_read_qrcode_camera_error))
    }
}
