/*
 * Fills the parent and stacks the view under the fragment's banner, pulled up so it overlaps the
 * banner.
 */
package ai.ling.luka.app.unit.bookdetail

import android.widget.RelativeLayout

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko._RelativeLayout

class BannerLayoutConfig(private val layout: _RelativeLayout, private val listener: BookDetailPageListener) : (RelativeLayout.LayoutParams) -> Unit {

    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = matchParent
        // The negative margin overlaps the banner by 29dp, and the 61dp bottom padding is set on
        // the layout itself, not on these params.
        params.topMargin = -layout.dip(29)
        layout.bottomPadding = layout.dip(61)
        params.addRule(RelativeLayout.BELOW, listener.fragment.bannerViewId)
    }
}
