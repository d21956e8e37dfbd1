/*
 * Opens a U feed item's route on tap, then reports the click with the whole card's data.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity

import android.content.Context

/**
 * 模板条目点击
 */
internal class UTemplateItemClick(private val context: Context, private val view : FeedContainerView) :
    (TemplateType.U.Data, TemplateType.U.Data.ItemData) -> Unit {

    override fun invoke(data: TemplateType.U.Data, itemData: TemplateType.U.Data.ItemData) {
        startActivity(context, itemData.routeUrl)
        // Reports the same routeUrl passed to startActivity, after that call returns.
        view.reportFeedClick(data, itemData.routeUrl)
    }
}
