/*
 * Sets this frame layout's padding to the initial bubble image X and Y taken from HomeFragment
 * getters.
 */
package ai.ling.luka.app.unit.home

import android.widget.FrameLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.topPadding

class BubbleImagePadding(
    private val layout: _FrameLayout,
    private val parent: HomeFragment1
) : (FrameLayout.LayoutParams) -> Unit {
    override fun invoke(view: FrameLayout.LayoutParams) {
        layout.leftPadding = HomeFragment.getBubbleImageInitX2(parent.fragment).toInt()
        // Uses the same top getter as the content padding, so both layouts get equal top padding.
        layout.topPadding = HomeFragment.getBubbleImageInitY2(parent.fragment).toInt()
    }
}
