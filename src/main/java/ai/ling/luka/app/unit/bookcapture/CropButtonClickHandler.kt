/*
 * Click handler that stops capture, then applies the corner points edited on the picture view to
 * both the camera view and the current picture record.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.common.BookCaptureFiles
import ai.ling.luka.app.db.BookCaptureDao
import android.view.View
import org.jetbrains.anko._RelativeLayout

internal class CropButtonClickHandler(
  private val layout: _RelativeLayout,
  private val fragment: BookCaptureFragment
) : (View?) -> kotlin.Unit {
  override operator fun invoke(v: View?) {
    fragment.stopCapture()
    val imagePoints = fragment.getEditPictureView()
      .getImagePoints()
    // Negative coordinates are clamped to zero
    imagePoints.forEachIndexed { index, value ->
      if (value < 0) {
        imagePoints[index] = 0
      }
    }
    // The same clamped array is used here and below, so the camera view and the stored picture get
    // identical points.
    fragment.getCameraView()?.setImageWithPoints(
      fragment.getEditPictureView()
        .getBitmap(), imagePoints
    )
    // Nothing is stored when there is no current picture.
    fragment.getCurrentPicture()?.run {
      BookCaptureFiles.copyAnchorPoints(imagePoints, cvAnchorPoints)
      BookCaptureDao.updatePicture(this)
        .commit()
    }
  }
}
