/*
 * ViewPager page-change listener that, once the fragment's banner has an adapter, stores the
 * selected position as the fragment's current page and asks the fragment to show it.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.lib.skel.extension.Logger2 as Logger
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko._RelativeLayout

class PageSelectedListener(
        private val layout: _RelativeLayout,
        private val fragment: BookDetailFragment
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Logger.log("onPageSelected")
        // Selections made before an adapter is set are ignored, and currentPage stays unchanged.
        if (fragment.bannerView.adapter == null) return
        // Stored first so that showPage receives the new position.
        fragment.currentPage = position
        fragment.showCurrentPage()
        fragment.showPage(fragment.currentPage)
    }
}
