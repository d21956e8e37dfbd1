/*
 * Click handler that moves the fragment's banner forward one page.
 */
package ai.ling.luka.app.unit.bookdetail

import android.view.View

import org.jetbrains.anko._RelativeLayout

class NextPageClick(private val layout: _RelativeLayout, private val listener: BookDetailPageListener) : (View?) -> Unit {

    override fun invoke(view: View?) {
        // Nothing happens before the banner has an adapter or when checkLastPage reports the last
        // page; otherwise, from item 2 it shows item 3.
        if (listener.fragment.bannerView.adapter == null) {
            return
        }
        if (listener.fragment.checkLastPage()) {
            return
        }
        listener.fragment.showPage(listener.fragment.bannerView.currentItem + 1)
    }
}
