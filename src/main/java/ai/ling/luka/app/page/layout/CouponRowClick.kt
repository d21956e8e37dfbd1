package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.startActivity
import settings.AppConfig
import ai.ling.luka.app.widget.item.SettingItemView
import android.view.View

internal class CouponRowClick(private val row: SettingItemView) :
    (View?) -> Unit {
    override fun invoke(p1: View?) {
        val preferenceStore = AppConfig
        row.setShowViewMarkRedMsg(
            if (preferenceStore.isCouponExpired()) row.getAppString(R.string.coupon_expired) else ""
        )
        preferenceStore.markCouponClicked()
        row.context.startActivity(preferenceStore.getCouponLink())
    }
}
