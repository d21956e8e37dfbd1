/*
 * Holds the detail of one top-up order for the result page, loaded from AddLukaCoinCreditRepo and
 * exposed as Resource states.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.CreditOrderDetail
import ai.ling.luka.app.model.repo.AddLukaCoinCreditRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

/**
 * 露卡币充值订单详情（充值结果页）
 */
class CreditOrderDetailViewModel : ViewModel() {
    private val orderDetail = MediatorLiveData<Resource<CreditOrderDetail>>()

    fun orderDetail(): LiveData<Resource<CreditOrderDetail>> = orderDetail

    /**
     * Loads once; later calls keep the first result.
     */
    fun loadOrderDetail(orderId: String) {
        // Loading is set before the source is added, so a second call during the request also
        // finds a value and adds no second source; the repo's LiveData results are then forwarded
        // one by one.
        if (orderDetail.value == null) {
            orderDetail.value = Resource.Loading()
            orderDetail.addSource(AddLukaCoinCreditRepo.fetchOrderDetail(orderId)) { orderDetail.value = it }
        }
    }
}
