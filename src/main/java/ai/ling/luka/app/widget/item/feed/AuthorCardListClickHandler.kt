/*
 * Handles a click on a TemplateType.C feed item: it opens the item's routeUrl, then reports the
 * click to the feed container.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity
import android.content.Context

class AuthorCardListClickHandler(
    private val context: Context,
    private val feedContainerView: FeedContainerView
) : (TemplateType.C.Data, TemplateType.C.Data.ItemData) -> Unit {

    override fun invoke(
        templateData: TemplateType.C.Data,
        itemData: TemplateType.C.Data.ItemData
    ) {
        startActivity(context, itemData.routeUrl)
        // The reported route is the same one just opened.
        feedContainerView.reportFeedClick(templateData, itemData.routeUrl)
    }
}
