/*
 * Opens a Q feed item's route on tap, then reports the click with the whole card's data.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity

import android.content.Context

/**
 * 模板条目点击
 */
internal class QTemplateItemClick(private val context: Context, private val view : FeedContainerView) :
    (TemplateType.Q.Data, TemplateType.Q.Data.ItemData) -> Unit {

    override fun invoke(data: TemplateType.Q.Data, itemData: TemplateType.Q.Data.ItemData) {
        startActivity(context, itemData.routeUrl)
        // Reports the same routeUrl passed to startActivity, after that call returns.
        view.reportFeedClick(data, itemData.routeUrl)
    }
}
