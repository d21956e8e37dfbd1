/*
 * Stretches a FrameLayout child to full width and leaves its height as already set.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.FrameLayout
import org.jetbrains.anko.matchParent

internal object FrameMatchWidthParams : (FrameLayout.LayoutParams) -> Unit {
    override fun invoke(params: FrameLayout.LayoutParams) {
        params.width = matchParent
    }
}
