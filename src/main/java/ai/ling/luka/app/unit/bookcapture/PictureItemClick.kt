/*
 * On an item tap, shows the picture at that position unless the fragment is rotating.
 */
package ai.ling.luka.app.unit.bookcapture

class PictureItemClick(
    private val pictureList: PictureListFragment,
    private val fragment: BookCaptureFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        if (!fragment.isRotating) {
            fragment.currentPicture = pictureList.getPicture(position)
            fragment.showCurrentPicture(fragment.currentPicture)
        }
        // The flag is cleared on every tap, so only the first tap after a rotation is skipped.
        fragment.isRotating = false
    }

}
