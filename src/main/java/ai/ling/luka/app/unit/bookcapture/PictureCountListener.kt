/*
 * Updates the capture screen when the picture count changes. Any pictures lead to the camera view
 * and zero leads to capture mode. Finish is enabled once the count reaches minimumPictureCount,
 * and the take button shows the count and moves by it.
 */
package ai.ling.luka.app.unit.bookcapture

import org.jetbrains.anko.enabled

class PictureCountListener(private val fragment: BookCaptureFragment) : (Int) -> Unit {

    override fun invoke(count: Int) {
        if (count > 0) {
            fragment.showCameraView()
        } else {
            fragment.enterCaptureMode()
        }
        fragment.finishButton.enabled = count >= fragment.minimumPictureCount
        fragment.takePictureButton.setCountText("$count")
        fragment.moveTakeButton(count)
    }

}
