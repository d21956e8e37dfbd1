/*
 * Exposes order creation and payment checking to the UI as one-shot events delivered through
 * createdOrder and checkResult. createOrder records the new order's id, and checkPayResult sends
 * that id with the payment result, so a check must follow a successful createOrder on the same
 * view model. Both calls do their work inside launchTask.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.LukaGoodsOrderDetail
import ai.ling.luka.app.model.entity.ui.PaymentItemData
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.LiveData

class LukaPaymentViewModel(app: Application): BaseViewModel(app) {

    private val createdOrderEvent = SingleLiveEvent<LukaGoodsOrderDetail>()
    private val checkResultEvent = SingleLiveEvent<LukaGoodsOrderDetail>()

    /**
     * Overwritten by each successful createOrder, so a check always refers to the most recently
     * created order.
     */
    private var orderId: String = ""

    val createdOrder: LiveData<LukaGoodsOrderDetail>
        get() = createdOrderEvent

    val checkResult: LiveData<LukaGoodsOrderDetail>
        get() = checkResultEvent


    /**
     * create order by selected goods, this operation is asynchronous.
     */
    fun createOrder(paymentItemData: PaymentItemData, paymentMethod: PaymentMethod) {
        launchTask {
            val resp = LukaPaymentRepo.createPurchaseOrder(paymentItemData.goods, paymentMethod, paymentItemData.deviceId)
            // postValue can be called from any thread and hands delivery to the main thread.
            createdOrderEvent.postValue(resp)
            orderId = resp.orderId
        }
    }

    /**
     * Uses the orderId stored by the latest createOrder, so call this only after createdOrder has
     * emitted.
     */
    fun checkPayResult(payResult: String, paymentMethod: PaymentMethod) {
        launchTask {
            val resp = LukaPaymentRepo.checkPaymentResult(orderId, payResult, paymentMethod)
            // setValue must run on the main thread, which launchTask provides.
            checkResultEvent.setValue(resp)
        }

    }
}
