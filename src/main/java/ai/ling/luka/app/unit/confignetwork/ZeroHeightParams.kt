/*
 * Gives a frame-layout child full width and zero height. Because dip(0) converts to 0 pixels, the
 * child takes no vertical space until it is resized.
 */
package ai.ling.luka.app.unit.confignetwork

import android.widget.FrameLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class ZeroHeightParams(private val layout: _FrameLayout) : Function1<FrameLayout.LayoutParams, Unit> {
    override fun invoke(v: FrameLayout.LayoutParams) {
        v.width = matchParent
        v.height = layout.context.dip(0)
    }
}
