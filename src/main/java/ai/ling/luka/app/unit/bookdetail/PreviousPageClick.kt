/*
 * Click handler that steps the fragment's banner back one page, so from item 3 it asks showPage
 * for item 2.
 */
package ai.ling.luka.app.unit.bookdetail

import android.view.View

import org.jetbrains.anko._RelativeLayout

class PreviousPageClick(private val layout: _RelativeLayout, private val listener: BookDetailPageListener) : (View?) -> Unit {

    override fun invoke(view: View?) {
        listener.fragment.showPage(listener.fragment.bannerView.currentItem - 1)
    }
}
