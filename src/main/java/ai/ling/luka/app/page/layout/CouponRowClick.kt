/*
 * Same coupon flow as the entry handler, but the context comes from the row itself.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.startActivity
import settings.AppConfig
import ai.ling.luka.app.widget.item.SettingItemView
import android.view.View

internal class CouponRowClick(private val row: SettingItemView) :
    (View?) -> Unit {
    override fun invoke(view: View?) {
        val appConfig = AppConfig
        // Expired coupons get the expired label and other states clear it, so the marker is set
        // again on each click.
        row.setShowViewMarkRedMsg(
            if (appConfig.isCouponExpired()) row.getAppString(R.string.coupon_expired) else ""
        )
        appConfig.markCouponClicked()
        row.context.startActivity(appConfig.getCouponLink())
    }
}
