/*
 * Opens the first purchase URL of currentDalteNix in a browser, using an empty string when none is
 * found, and does nothing without an activity.
 */
package ai.ling.luka.app.page.layout

import android.view.View

import org.jetbrains.anko.browse

class BuyLinkClickHandler(private val layout: PreviewBookLayout): (View?) -> Unit {
    override fun invoke(p1: View?) {
        (layout.tabLayout?.currentDalteNix?.purchaseUrls?.firstOrNull() ?: "")
            .let { layout.fragment().activity?.browse(it) }
    }
}
