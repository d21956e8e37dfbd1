/*
 * Handles a click on a template J item: it opens the item's route URL, then reports the click to
 * the feed container with the template data and that URL.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity
import android.content.Context

internal class TemplateJItemClickHandler(
    private val context: Context,
    private val feedContainerView: FeedContainerView
) : (TemplateType.J.Data, TemplateType.J.Data.ItemData) -> Unit {

    override fun invoke(
        templateData: TemplateType.J.Data,
        itemData: TemplateType.J.Data.ItemData
    ) {
        context.startActivity(itemData.routeUrl)
        feedContainerView.reportFeedClick(templateData, itemData.routeUrl)
    }
}
