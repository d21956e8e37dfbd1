/*
 * Shows a banner operation item as an OperationBannerView carousel. bindData sets the row margins
 * from the item and sizes the banner to the server's aspect ratio when both dimensions are given.
 * It then passes in the images and sends each click to that image's target URI.
 * calculateBannerWidth supplies the width for the sizing and falls back to the screen width when
 * the view has not been measured yet.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import ai.ling.luka.app.repo.entity.operation.base.OperationItemImageEntity
import ai.ling.luka.app.repo.entity.operation.media.BannerOperationItem
import ai.ling.luka.app.view.item.OperationBannerView

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout

import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

open class BannerOperationView(ctx: Context) : BaseOperationView(ctx) {

    private lateinit var bannerView: OperationBannerView

    override fun createContentView(): View? {
        bannerView = OperationBannerView(ctx)
        return bannerView
    }

    override fun bindData(data: BaseOperationItem) {
        // Non-banner items and empty image lists return before any layout change, so the view
        // keeps what it showed before.
        val banner = (data as? BannerOperationItem) ?: return
        if (banner.images.isEmpty()) {
            //根本就没数据，不设置
            return
        }


        // Item margins are dp values converted to pixels and set on this view's own RecyclerView
        // row params.
        RecyclerView.LayoutParams(matchParent, wrapContent).let {
            it.leftMargin = context.dip(data.item_left_margin)
            it.rightMargin = context.dip(data.item_right_margin)
            it.topMargin = context.dip(data.item_top_margin)
            it.bottomMargin = context.dip(data.item_bottom_margin)
            layoutParams = it
        }

        // If either server dimension is 0, the banner keeps its existing layout params.
        if (banner.item_width != 0 && banner.item_height != 0) {
            //服务器给了大小，自己适配
            val itemWidth = calculateBannerWidth(data)
            // Keeps the server ratio. For example, item_width 750, item_height 300 and a width of
            // 1080 px give 300*1080/750 = 432 px. Integer division truncates.
            val itemHeight = banner.item_height * itemWidth / banner.item_width

            bannerView.layoutParams = RelativeLayout.LayoutParams(itemWidth, itemHeight)
        }
        bannerView.setBannerData(banner.images)

        //设置点击事件
        bannerView.onBannerClick = { pos ->
            val url = (banner.images[pos - 1] as OperationItemImageEntity).target_uri
            if (!url.isNullOrBlank()) {
                // The click position is used as 1-based, so the image at pos - 1 is read. Only a
                // non-blank target URI is dispatched.
                LukaUriDispatcher.dispatch(ctx, url)
            }
        }
    }

    /**
     * Returns measuredWidth when it is positive. Otherwise it returns the screen width minus both
     * margins.
     */
    private fun calculateBannerWidth(item: BaseOperationItem): Int {
        var itemWidth = measuredWidth

        var leftMargin = item.item_left_margin
        var rightMargin = item.item_right_margin
        // If either margin is zero or negative, both are replaced with defaults. These adjusted
        // margins feed only the unmeasured fallback below, not the margins set in bindData.
        if (leftMargin <= 0 || rightMargin <= 0) {
            //如果服务器给的数据有问题，自动改为默认值
            leftMargin = DefaultOpConstant.banner_left_margin
            rightMargin = DefaultOpConstant.banner_right_margin
        }
        // For example, a 1080 px screen with margins of 15 and 15 dp at density 3 gives 1080 - 90
        // = 990 px.
        if (itemWidth <= 0) {
            //没有测过，以解析屏幕来
            itemWidth = ctx.displayMetrics.widthPixels - context.dip(leftMargin + rightMargin)
        }

        return itemWidth
    }

}
