/*
 * Copies coupon details from the reply into PreferenceStore. The link is stored as the string form
 * of the uri, and the expiry flag is stored as given.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.quavovex.UpdateCouponInfoQuery
import app.settings.PreferenceStore

internal class UpdateCouponInfoCallback :
    Function3<UpdateCouponInfoQuery.UpdateCouponInfoData?, ApiException?, String?, Unit> {

    override fun invoke(
        data: UpdateCouponInfoQuery.UpdateCouponInfoData?,
        e: ApiException?,
        requestId: String?
    ) {
        // The error is not checked. If data, user or coupon is null, nothing is written.
        data?.user()?.coupon()?.let { couponInfoWithExpired ->
            PreferenceStore.run {
                setCouponLink(couponInfoWithExpired.uri().toString())
                setCouponExpired(couponInfoWithExpired.isExpiredCoupon())
            }
        }
    }
}
