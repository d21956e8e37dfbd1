/*
 * Handles a click on a TemplateType.AFC item, choosing navigation by functionalAreaEnum. Device
 * control and coin home go through startActivityWithAuthority; any other value opens routeUrl. The
 * click is reported afterwards in each case.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.listen.FunctionalEnum
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.page.startActivityWithAuthority
import android.content.Context

class FunctionalAreaClickHandler(
    private val context: Context,
    private val feedContainerView: FeedContainerView
) : (TemplateType.AFC.Data, TemplateType.AFC.Data.ItemData) -> Unit {

    override fun invoke(
        templateData: TemplateType.AFC.Data,
        itemData: TemplateType.AFC.Data.ItemData
    ) {
        if (itemData.functionalAreaEnum == FunctionalEnum.FUNCTIONAL_AREA_DEVICE_CONTROL) {
            // The navigation object is passed in as an action rather than started here.
            context.startActivityWithAuthority(
                action = DeviceControlNavigation(context)
            );
        }else if (itemData.functionalAreaEnum == FunctionalEnum.FUNCTIONAL_AREA_COINS_HOME) {
            context.startActivityWithAuthority(
                action = LukaCoinHomeNavigation(context)
            )
        }
        else {
            startActivity(context, itemData.routeUrl)
        }
        // Runs in every branch and reports routeUrl even when navigation did not use it.
        feedContainerView.reportFeedClick(templateData, itemData.routeUrl)
    }
}
