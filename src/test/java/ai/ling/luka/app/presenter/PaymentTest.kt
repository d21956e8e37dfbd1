package ai.ling.luka.app.presenter

import ai.ling.api.type.TimeUnitEnum
import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.model.entity.ui.CheckoutCounterVipGood
import ai.ling.luka.app.model.entity.ui.PaymentItemData
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import app.settings.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Membership payment (LukaPaymentViewModel, as PaymentFragment uses it): an order is made and, unpaid, checks as unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun orderCheckedBeforePayingIsUnpaid() {
        val viewModel = LukaPaymentViewModel(RuntimeEnvironment.getApplication())
        val readVip = CheckoutCounterVipGood("810", "Read VIP", VipTypeEnum.READ_VIP, "All picture books", "luka://vip/read", 98f, 98f, TimeUnitEnum.MONTH, 12, true)
        viewModel.createOrder(PaymentItemData(98f, 98f, listOf(readVip), PreferenceStore.robotId), PaymentMethod.WeChatPay)
        val order = app.await("the order", viewModel.createdOrder) { true }
        assertEquals("Read VIP" to PaymentMethod.WeChatPay, order.goodsName to order.paymentMethod)

        viewModel.checkPayResult("", PaymentMethod.WeChatPay)
        val checked = app.await("the payment check", viewModel.checkResult) { true }
        assertEquals(order.orderId to false, checked.orderId to checked.isPaymentSucceed)
    }
}
