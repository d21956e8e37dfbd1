/*
 * No-argument callback that logs the recognition-failed string resolved through the camera view;
 * it has no other effect.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.view.CvCameraView
import ai.ling.lib.skel.extension.Logger2 as Logger

internal class RecognitionFailedAction(
  private val view: CvCameraView
) : () -> kotlin.Unit {
  override operator fun invoke() {
    Logger.log(view.getString(R.string.book_capture_recognized_failed))
  }
}
