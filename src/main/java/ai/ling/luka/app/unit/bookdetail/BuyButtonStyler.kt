/*
 * Styles a TextView as a red buy button in a LinearLayout. A click opens the book's purchase
 * address and logs a purchase event. Sizing comes from BuyButtonLayoutParams, applied through the
 * layout's lparams.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import app.ui.theme.TextSizes
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding

internal class BuyButtonStyler(
    private val layout: _LinearLayout,
    private val fragment: BookDetailFragment
) : (TextView) -> Unit {
    override fun invoke(p1: TextView) {
        val view = p1
        // lparams is an extension available only in the Anko layout's scope, so the call is
        // wrapped in with(layout).
        with(layout) { view.lparams(init = BuyButtonLayoutParams(p1)) }

        // The button starts disabled, and a disabled view receives no click events.
        p1.isEnabled = false

        view.padding = 0
        view.setBackgroundResource(R.drawable.btn_bg_red)
        p1.setTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
        p1.textSize = TextSizes.mediumTextSize
        view.onClick {
            // The URL is opened only when the detail, its dalteNix and a non-empty purchase
            // address are all present.
            if (fragment.bookDetail?.dalteNix?.purchaseAddress?.isNotEmpty() == true) {
                fragment.invokeOpenPurchaseUrl(fragment.bookDetail!!.dalteNix.purchaseAddress)
            }

            // Tracking runs on every click, whether or not a URL was opened, and records the book
            // id, brand and name.
            AnalysisTracker.track(
                AnalysisEventPool.BookBuy,
                AnalysisTracker.bookIdKey() to  fragment.bookDetail!!.dalteNix.analysisBookId,
                AnalysisTracker.brandKey() to fragment.bookDetail!!.dalteNix.brand,
                AnalysisTracker.bookNameKey() to fragment.bookDetail!!.dalteNix.name
            )
        }
    }
}
