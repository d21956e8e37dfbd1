/*
 * Keeps the delete target in step while a picture is dragged. If the parent BookCaptureFragment
 * reports its delete view as visible, this disables the item touch callback, activates the view
 * and shows the release-to-delete text. Otherwise it enables the callback again and shows the
 * drag-here text.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R

class PictureListFingerXChangedAction(
    private val fragment: PictureListFragment,
    private val initializer: PictureListFragmentInitializer
) : (Float) -> Unit {

    override fun invoke(fingerX: Float) {

        if (initializer.fragment.isDeleteViewVisible()) {
            fragment.getItemTouchHelperCallback().setEnabled(false)
            initializer.fragment.getDeleteView().isActivated = true
            initializer.fragment.getDeleteText().text = getAppString(R.string.book_capture_release_to_delete)
        } else {
            fragment.getItemTouchHelperCallback().setEnabled(true)
            initializer.fragment.getDeleteView().isActivated = false
            initializer.fragment.getDeleteText().text = getAppString(R.string.book_capture_drag_here_to_delete)
        }
    }
}
