/*
 * Handles a click on a TemplateType.E feed item: it opens the item's routeUrl, then tells the feed
 * container about the click.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity
import android.content.Context

class DescriptionBadgeClickHandler(
    private val context: Context,
    private val feedContainerView: FeedContainerView
) : (TemplateType.E.Data, TemplateType.E.Data.ItemData) -> Unit {

    override fun invoke(
        templateData: TemplateType.E.Data,
        itemData: TemplateType.E.Data.ItemData
    ) {
        startActivity(context, itemData.routeUrl)
        // The report uses the same route that was opened.
        feedContainerView.reportFeedClick(templateData, itemData.routeUrl)
    }
}
