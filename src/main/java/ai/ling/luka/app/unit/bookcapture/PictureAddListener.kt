/*
 * Reacts to a picture being added by returning the fragment to the camera view and clearing
 * isHintShown; the index and picture are ignored.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCapturePicture

class PictureAddListener(private val fragment: BookCaptureFragment) :
    (Int, BookCapturePicture) -> Unit {

    override fun invoke(index: Int, data: BookCapturePicture) {
        fragment.showCameraView()
        fragment.isHintShown = false
    }

}
