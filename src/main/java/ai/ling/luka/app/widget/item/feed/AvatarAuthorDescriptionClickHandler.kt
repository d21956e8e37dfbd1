/*
 * Handles a click on a TemplateType.F feed item: it starts navigation to the item's routeUrl, then
 * reports the click.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity
import android.content.Context

class AvatarAuthorDescriptionClickHandler(
    private val context: Context,
    private val feedContainerView: FeedContainerView
) : (TemplateType.F.Data, TemplateType.F.Data.ItemData) -> Unit {

    override fun invoke(
        templateData: TemplateType.F.Data,
        itemData: TemplateType.F.Data.ItemData
    ) {
        startActivity(context, itemData.routeUrl)
        // The report is sent after navigation starts and uses the same route.
        feedContainerView.reportFeedClick(templateData, itemData.routeUrl)
    }
}
