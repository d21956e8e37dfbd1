package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import statusbar.StatusBarHelper
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding

/**
 * Matches the parent's width and pads the given layout's top by the status bar height, so its
 * content begins below the bar. The height is left as it was.
 */
class TopPaddingStatusBarParams(private val layout: _RelativeLayout): (RelativeLayout.LayoutParams)-> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        layout.topPadding = StatusBarHelper.getStatusBarHeight(layout.context)
    }

}
