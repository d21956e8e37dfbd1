/*
 * Click handler for the coupon row that updates the row's red marker text, records the click in
 * AppConfig, then opens the coupon link through the given context rather than the row's own.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.startActivity
import settings.AppConfig
import ai.ling.luka.app.widget.item.SettingItemView
import android.content.Context
import android.view.View

internal class CouponEntryClick(
    private val customView: SettingItemView,
    private val context: Context
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        val appConfig = AppConfig
        // The marker shows the expired label only while the coupon is expired; otherwise it is
        // cleared to an empty message.
        customView.setShowViewMarkRedMsg(
            if (appConfig.isCouponExpired()) {
                customView.getAppString(R.string.coupon_expired)
            } else {
                ""
            }
        )
        // The click is recorded before the link opens, so AppConfig's state is already updated
        // when the page starts.
        appConfig.markCouponClicked()
        context.startActivity(appConfig.getCouponLink())
    }
}
