/*
 * Adapter that passes the camera's two integers and point array unchanged to the fragment's
 * mapPoints.
 */
package ai.ling.luka.app.unit.bookcapture

import org.jetbrains.anko._RelativeLayout

class MapPointsCallback(
    private val layout: _RelativeLayout,
    private val holder: BookCaptureViewBuilder
) : (Int, Int, IntArray) -> Unit {

    override fun invoke(p1: Int, p2: Int, p3: IntArray) {
        holder.fragment.mapPoints(p1, p2, p3)
    }
}
