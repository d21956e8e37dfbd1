/*
 * Turns the picture's stored anchor points into a flat x,y list kept inside the edit bitmap,
 * passes the first four pairs to the edit view and switches the fragment to edit mode. Points are
 * appended to the caller's list, so any entries already in it come first.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCapturePicture

class AnchorPointsLoader(
    private val picture: BookCapturePicture,
    private val anchorPoints: MutableList<Int>,
    private val fragment: BookCaptureFragment
) : () -> Unit {

    override fun invoke() {
        // Clamp each anchor point into the bounds of the edited bitmap
        picture.cvAnchorPoints.forEach { point ->
            val width = fragment.editPictureView.bitmap?.width ?: 0
            val height = fragment.editPictureView.bitmap?.height ?: 0
            // Example: with width 800, x 950 becomes 800 and x -5 becomes 0; with no bitmap both
            // bounds are 0, so every coordinate becomes 0.
            val x = point.x.let { if (it >= width) width else it }.let { if (it <= 0) 0 else it }
            val y = point.y.let { if (it >= height) height else it }.let { if (it <= 0) 0 else it }
            anchorPoints.add(x)
            anchorPoints.add(y)
        }
        fragment.editPictureView.setPoints(anchorPoints.take(8).toIntArray())
        fragment.captureState = BookCaptureFragment.CaptureState.Edit
    }

}
