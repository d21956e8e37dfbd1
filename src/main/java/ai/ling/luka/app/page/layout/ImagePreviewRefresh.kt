/*
 * Callback that hides loading and clears the preview's resource, then shows the current image's
 * crop file scaled to preview size. Afterwards it syncs the list's availability flag for the
 * current page and refreshes the take-photo state.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.view.CvCameraView
import org.jetbrains.anko.imageBitmap
import org.jetbrains.anko.imageResource

class ImagePreviewRefresh(private val layout: UserGenerateDalteNixImageLayout) : (CvCameraView) -> Unit {
    override fun invoke(view: CvCameraView) {
        layout.fragment.hideLoading()
        layout.imgPreview.imageResource = 0
        layout.imgPreview.imageBitmap = layout.decodeScaledBitmap(
            layout.currentImage?.cropImageUri ?: "",
            layout.previewWidthValue,
            layout.previewHeightValue
        )

        // A missing book, picture list or entry makes the flag false.
        layout.imageListFragment.updatePictureAvailability(
            layout.imageListFragment.layout.currentPageIndex(),
            layout.imageListFragment.layout.currentBook()?.pictures?.get(layout.imageListFragment.layout.currentPageIndex())?.isImageAvailable
                ?: false
        )

        layout.refreshTakePhotoState()
    }
}
