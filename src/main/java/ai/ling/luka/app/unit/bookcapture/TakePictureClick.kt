/*
 * Handles a shutter tap: below the picture limit it asks the camera view to take a picture and
 * disables the shutter, otherwise it shows a limit toast.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.view.ToastUtils
import android.view.View
import android.widget.ImageView
import org.jetbrains.anko._RelativeLayout

internal class TakePictureClick(private val imageView: ImageView, private val layout: _RelativeLayout, private val owner: BookCaptureFragment) :
    (View?) -> Unit {

    override fun invoke(view: View?) {
        // check pictures count
        if (owner.getPictureListFragment().pictureCount() < 56) {
            // At 55 pictures a shot is taken; at 56 the toast appears instead.
            owner.getCameraView()?.takePicture()
            owner.getShutterView().isEnabled = false
        } else {
            ToastUtils.show(imageView.getString(R.string.book_capture_take_picture_limited))
        }
    }

}
