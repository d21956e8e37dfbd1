/*
 * Loads one coin order and shows it. start adds the layout, observes the view model's order
 * detail, and then fetches the order by the id in key_order_detail_order_id.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.LukaCoinOrderDetailLayout
import ai.ling.luka.app.presenter.LukaCoinOrderDetailViewModel
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import androidx.activity.viewModels
import org.jetbrains.anko.startActivity

/**
 * 金币订单详情（key_order_detail_order_id）；对订单有疑问时进入订单问题反馈
 */
class LukaCoinOrderDetailActivity : CoordinatorActivity() {

    private val viewModel: LukaCoinOrderDetailViewModel by viewModels()

    private val layout = LukaCoinOrderDetailLayout()

    override fun start() {
        super.start()
        (getContentContainer() as ViewGroup).addView(layout.createView(this))
        viewModel.getOrderDetailData().observe(this) {
            // Errors show their message as a toast; a success with null data and any other state
            // change nothing.
            when (it) {
                is Resource.Success -> it.data?.let { detail ->
                    layout.bindOrderDetail(detail)
                    // The question entry is visible only while the order has no user feedback.
                    layout.updateQuestionVisibility(!detail.hasUserFeedback)
                    // The click handler is reassigned on each success, so it carries the latest
                    // order's id and goods name.
                    layout.onHasQuestionClick = {
                        startActivity<OrderFeedbackActivity>(
                            "key_order_id" to detail.orderId,
                            "key_goods_name" to detail.goodsName
                        )
                    }
                }
                is Resource.Error -> ToastUtils.show(it.message)
                else -> {}
            }
        }
        viewModel.fetchOrderDetail(intent.getStringExtra("key_order_detail_order_id").orEmpty())
    }
}
