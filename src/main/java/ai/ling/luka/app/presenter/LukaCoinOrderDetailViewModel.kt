/*
 * Exposes one order's detail as LiveData by forwarding every value from LukaCoinRepo's source into
 * a MediatorLiveData.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.LukaCoinOrderDetail
import ai.ling.luka.app.model.repo.LukaCoinRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

class LukaCoinOrderDetailViewModel : ViewModel() {
    private val orderDetail: MediatorLiveData<Resource<LukaCoinOrderDetail>> =
        MediatorLiveData()

    fun fetchOrderDetail(orderId: String) {
        // It fetches only while no value has arrived. Once a value is set, later calls are
        // ignored, even with another orderId. Until then, each call adds another source.
        if (orderDetail.value == null) {
            val source = LukaCoinRepo.instance.fetchLukaCoinOrderDetail(orderId)

            orderDetail.addSource(source) {
                orderDetail.value = it
            }
        }
    }

    fun getOrderDetailData(): LiveData<Resource<LukaCoinOrderDetail>> {
        return orderDetail
    }
}
