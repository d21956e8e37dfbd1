/*
 * Runnable that ends loading and shows the current picture's cropped image in the preview. It also
 * refreshes the selected list entry and shows the camera view, reaching the fragment through the
 * step's parents.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.extension.loadImageUrl
import android.widget.ImageView
import org.jetbrains.anko.imageResource

class ShowCroppedPictureTask(
    private val step: ShowPictureStep
) : Runnable {

    override fun run() {
        step.parent.parent.fragment.let { fragment ->
            fragment.hideLoading()

            fragment.getPicturePreview().let { picturePreview: ImageView ->
                picturePreview.imageResource = 0

                picturePreview.loadImageUrl(fragment.getCurrentPicture()?.cropImageUri ?: "")

                fragment.getPictureListFragment().refreshPicture(
                    fragment.getPictureListFragment()
                        .selectedIndex()
                )
            }

            fragment.showCameraView()
        }
    }
}
