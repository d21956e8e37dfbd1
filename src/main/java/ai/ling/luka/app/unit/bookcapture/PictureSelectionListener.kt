/*
 * Forwards the selected position unchanged to the fragment's selectPicture.
 */
package ai.ling.luka.app.unit.bookcapture

class PictureSelectionListener(private val fragment: BookCaptureFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.selectPicture(it)
    }

}
