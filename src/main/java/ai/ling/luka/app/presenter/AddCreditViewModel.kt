package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.CreditItem
import ai.ling.luka.app.model.entity.ui.CreditOrderDetail
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.model.repo.AddLukaCoinCreditRepo
import ai.ling.luka.app.model.repo.LukaCoinRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Topping up Luka coins: the credit options, an order for one of them, and the payment check of
 * that order once the payment app answers. The coin balance comes from LukaCoinRepo.
 */
class AddCreditViewModel : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Throwable>()
    private val credits = MutableLiveData<List<CreditItem>>()
    private val orderCreated = MutableLiveData<CreditOrderDetail>()
    private val orderResult = MutableLiveData<CreditOrderDetail>()

    fun balance(): LiveData<Long> = LukaCoinRepo.getLukaCoinBalance()

    fun loading(): LiveData<Boolean> = loading

    fun error(): LiveData<Throwable> = error

    fun credits(): LiveData<List<CreditItem>> = credits

    fun orderCreated(): LiveData<CreditOrderDetail> = orderCreated

    fun orderResult(): LiveData<CreditOrderDetail> = orderResult

    private fun request(block: suspend () -> Unit) {
        loading.value = true
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                error.value = e
            } finally {
                loading.value = false
            }
        }
    }

    fun loadCredits() {
        LukaCoinRepo.updateLukaCoinBalance()
        request { credits.value = AddLukaCoinCreditRepo.fetchLukaCoinCredits() }
    }

    fun purchase(credit: CreditItem, paymentMethod: PaymentMethod) {
        request {
            orderCreated.value = AddLukaCoinCreditRepo.createAddLukaCoinCreditOrder(credit.collectionId, credit.id, paymentMethod)
        }
    }

    /**
     * Checks the payment of the last order made here with the receipt the payment app gave.
     */
    fun verifyPayment(paymentReceipt: String, paymentMethod: PaymentMethod) {
        val order = orderCreated.value ?: return
        request {
            orderResult.value = AddLukaCoinCreditRepo.checkPaymentResult(order.orderId, paymentReceipt, paymentMethod)
        }
    }
}
