/*
 * Turns a stored image's anchor points into clamped coordinates for the edit preview, then
 * switches the layout into the edit state.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage

class EditImageAnchorsAction(private val image: UserGenerateDalteNixImage,
                             private val layout: UserGenerateDalteNixImageLayout,
                             private val anchorPoints: MutableList<Int>) : () -> Unit {

    override fun invoke() {
        image.cvAnchorPoints.forEach {
            // With no bitmap the bounds become 0, so every coordinate clamps to 0.
            val maxWidth = layout.imgEditPreview.bitmap?.width ?: 0
            val maxHeight = layout.imgEditPreview.bitmap?.height ?: 0
            // keep each anchor point inside the preview bitmap
            anchorPoints.add(maxOf(minOf(it.x, maxWidth), 0))
            // For example, with a 1000×800 bitmap, a point (1200, -5) is stored as (1000, 0).
            anchorPoints.add(maxOf(minOf(it.y, maxHeight), 0))
        }
        // Only the first eight values are used, which is four x,y pairs. These come from the start
        // of the passed-in list, so entries already in it take priority.
        layout.imgEditPreview.setPoints(anchorPoints.take(8).toIntArray())
        layout.applyTakePhotoState(UserGenerateDalteNixImageLayout.TakePhotoState.Edit)
    }
}
