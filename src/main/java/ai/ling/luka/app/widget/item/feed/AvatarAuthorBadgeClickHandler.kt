/*
 * Handles a click on a TemplateType.D feed item by opening its routeUrl and then reporting the
 * click to the feed container.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity
import android.content.Context

class AvatarAuthorBadgeClickHandler(
    private val context: Context,
    private val feedContainerView: FeedContainerView
) : (TemplateType.D.Data, TemplateType.D.Data.ItemData) -> Unit {

    override fun invoke(
        templateData: TemplateType.D.Data,
        itemData: TemplateType.D.Data.ItemData
    ) {
        startActivity(context, itemData.routeUrl)
        // The report carries the route that was just opened.
        feedContainerView.reportFeedClick(templateData, itemData.routeUrl)
    }
}
