/*
 * Shows a payment order's detail. On first show it observes the view model's order-detail stream
 * and then asks it to load the order whose id came with the hosting activity's intent. The
 * Loading, Success and other states drive the loading indicator, the layout binding and the error
 * toasts.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.AddCreditResultDetailLayout
import ai.ling.luka.app.presenter.CreditOrderDetailViewModel
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import org.jetbrains.anko.matchParent

/**
 * 支付结果订单详情页
 */
class AddCreditResultDetailFragment : BaseFragment() {

    private val layout: AddCreditResultDetailLayout by lazy { AddCreditResultDetailLayout() }
    private val viewModel by viewModels<CreditOrderDetailViewModel>()
    init {
        generateView {
            addView(
                layout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, matchParent)
            )
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Observing with viewLifecycleOwner ties updates to the fragment's view, so results that
        // arrive after the view is destroyed are not delivered.
        viewModel.orderDetail().observe(viewLifecycleOwner){ data ->
            when(data){
                is Resource.Loading -> { showLoading() }
                is Resource.Success -> {
                    hideLoading()
                    // A Success with null data only hides the loading indicator and binds nothing.
                    data.data?.apply {
                        layout.bindOrderDetail(this)
                    }
                }
                else -> {
                    hideLoading()
                    ToastUtils.show(data.message)
                }
            }
        }
        // Subscribes before loading so the first result is not missed. A missing "key_order_id"
        // extra is passed on as an empty string.
        viewModel.loadOrderDetail(requireActivity().intent.getStringExtra("key_order_id") ?: "")
    }


    companion object
}
