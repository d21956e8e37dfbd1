/*
 * Click handler for the VIP entrance that opens the first VIP entry's link, then logs which
 * memberships the user holds.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.model.entity.VIPEntity
import ai.ling.luka.app.page.startActivity
import analytics.AnalysisManager
import settings.AppConfig
import android.view.View

internal class VipEntranceClick(
    private val vipList: List<VIPEntity>,
    private val layout: FamilyHomeLayout
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        // An empty list makes the click do nothing: no navigation and no analytics event.
        vipList.firstOrNull()?.let { vip ->
            layout.context.startActivity(vip.link)
            // Each active membership appends its tag with a trailing separator; a user with
            // deep-read and listen memberships gets "vip, unlimited_listen, ", and a user with
            // none gets an empty memo.
            var memo = ""
            val appConfig = AppConfig
            if (appConfig.isDeepReadVip()) {
                memo += "vip, "
            }
            if (appConfig.isReadVip()) {
                memo += "unlimited_read, "
            }
            if (appConfig.isListenVip()) {
                memo += "unlimited_listen, "
            }
            // The memo is sent under the timing value key, after the link has been started.
            AnalysisManager.run {
                trackEvent(
                    AnalysisEventPool2.VipEntrance,
                    timingValueKey to memo
                )
            }
        }
    }

}
