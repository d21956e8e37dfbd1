package ai.ling.luka.app.presenter

import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.model.entity.ui.PaymentItemData
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import app.settings.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Membership payment (PaymentFragment): the memberships of a type (LukaVipViewModel); an order of one is made and,
 * unpaid, checks as unpaid (LukaPaymentViewModel).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun orderCheckedBeforePayingIsUnpaid() {
        val vips = LukaVipViewModel(RuntimeEnvironment.getApplication())
        vips.fetchVipList(listOf(VipTypeEnum.READ_VIP))
        val goods = app.await("the memberships", vips.getVipListData()) { true }.data!!
        assertEquals(listOf("Read VIP" to 98f), goods.map { it.title to it.price })
        val readVip = goods.single()

        val viewModel = LukaPaymentViewModel(RuntimeEnvironment.getApplication())
        viewModel.createOrder(PaymentItemData(98f, 98f, listOf(readVip), PreferenceStore.robotId), PaymentMethod.WeChatPay)
        val order = app.await("the order", viewModel.createdOrder) { true }
        assertEquals("Read VIP" to PaymentMethod.WeChatPay, order.goodsName to order.paymentMethod)

        viewModel.checkPayResult("", PaymentMethod.WeChatPay)
        val checked = app.await("the payment check", viewModel.checkResult) { true }
        assertEquals(order.orderId to false, checked.orderId to checked.isPaymentSucceed)
    }
}
