/*
 * Sets this frame layout's left and top padding from HomeFragment position getters, evaluated for
 * the parent's fragment.
 */
package ai.ling.luka.app.unit.home

import android.widget.FrameLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.topPadding

class BubbleContentPadding(
    private val layout: _FrameLayout,
    private val parent: HomeFragment1
) : (FrameLayout.LayoutParams) -> Unit {
    override fun invoke(view: FrameLayout.LayoutParams) {
        // toInt truncates the float position, so 12.9 becomes 12 px of padding.
        layout.leftPadding = HomeFragment.getBubbleContentContainerInitX3(parent.fragment).toInt()
        layout.topPadding = HomeFragment.getBubbleImageInitY2(parent.fragment).toInt()
    }
}
