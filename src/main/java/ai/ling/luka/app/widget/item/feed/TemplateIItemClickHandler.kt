package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.view.ToastUtils
import android.content.Context

internal class TemplateIItemClickHandler(
    private val feedTemplateView: FeedTemplateIView,
    private val context: Context,
    private val feedContainerView: FeedContainerView
) : (TemplateType.I.Data, TemplateType.I.Data.ItemData) -> Unit {

    override fun invoke(
        templateData: TemplateType.I.Data,
        itemData: TemplateType.I.Data.ItemData
    ) {
        when (itemData.shelfStatus) {
            // Both off-shelf values get the same toast; the template view is used only to look up
            // strings.
            ShelfStatusEnum.OFF_SHELF_TRUE,
            ShelfStatusEnum.OFF_SHELF_FALSE -> ToastUtils.show(feedTemplateView.getAppString(R.string.ai_ling_luka_book_shelf_toast_book_off_shelf))
            ShelfStatusEnum.SKU_NON_SUPPORT -> ToastUtils.show(feedTemplateView.getAppString(R.string.ai_ling_luka_book_shelf_toast_not_supported_by_device))
            else -> {
                context.startActivity(itemData.routeUrl)
                feedContainerView.reportFeedClick(templateData, itemData.routeUrl)
            }
        }
    }
}
