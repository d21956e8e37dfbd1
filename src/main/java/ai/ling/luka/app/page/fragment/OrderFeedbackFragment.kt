/*
 * Shows the order feedback form from OrderFeedbackLayout. The host activity's intent seeds
 * LukaCoinOrderFeedbackViewModel with the order id and goods name, and the view model's feedback
 * data is bound back into the layout. Submitting shows a loading indicator, then finishes the
 * activity on success or shows the error text on failure.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.OrderFeedbackLayout
import ai.ling.luka.app.presenter.LukaCoinOrderFeedbackViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

/**
 * 订单问题反馈：订单号与商品名来自上一页（key_order_id、key_goods_name），填写电话与问题后提交
 */
class OrderFeedbackFragment : BaseFragment() {

    private val viewModel: LukaCoinOrderFeedbackViewModel by viewModels()

    private val layout by lazy { OrderFeedbackLayout(viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    override fun start() {
        super.start()
        activity?.intent?.let {
            // A missing extra becomes an empty string, so the view model never receives null here.
            viewModel.setOrderId(it.getStringExtra("key_order_id").orEmpty())
            viewModel.setGoodsName(it.getStringExtra("key_goods_name").orEmpty())
        }
        viewModel.getFeedback().observe(viewLifecycleOwner) { layout.bind(it) }
        // Each click starts a new submit and observes its own result. States other than success
        // and error, such as loading, leave the indicator showing.
        layout.onFeedbackBtnClick = {
            showLoading()
            viewModel.submitFeedback().observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        hideLoading()
                        activity?.finish()
                    }
                    is Resource.Error -> {
                        hideLoading()
                        layout.showErrorMsg(it.message.orEmpty())
                    }
                    else -> {}
                }
            }
        }
    }
}
