/*
 * Checks membership payment through two view models and, for a paid voice, through the pages
 * themselves. The view-model test lists the memberships of one type, orders one with WeChat Pay,
 * and checks the order before any payment is made. The page test goes from a book's page, through
 * its voice sheet, to the checkout. There it pays, reads the resulting order from the server
 * store, and opens that order's page. Finally it changes the coin balance on the server and
 * confirms that the checkout shows it after a pause and resume.
 */
package ai.ling.luka.app.presenter

import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.R
import ai.ling.luka.app.model.entity.ui.PaymentItemData
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.page.activity.CheckoutCounterActivity
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.LukaCoinOrderDetailActivity
import app.settings.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Membership payment (PaymentFragment): the memberships of a type (LukaVipViewModel); an order of one is made and,
 * unpaid, checks as unpaid (LukaPaymentViewModel); a paid voice bought from its book's page (DalteNixVoiceChangeDialog,
 * CheckoutCounterActivity) stays unpaid, its order's page open (LukaCoinOrderDetailActivity).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun orderCheckedBeforePayingIsUnpaid() {
        // The membership list view model; its list arrives on getVipListData.
        val vips = LukaVipViewModel(RuntimeEnvironment.getApplication())
        vips.fetchVipList(listOf(VipTypeEnum.READ_VIP))
        // The `{ true }` condition takes the first value that arrives, which must already carry
        // the list.
        val goods = app.await("the memberships", vips.getVipListData()) { true }.data!!
        assertEquals(listOf("Read VIP" to 98f), goods.map { it.title to it.price })
        val readVip = goods.single()

        val viewModel = LukaPaymentViewModel(RuntimeEnvironment.getApplication())
        // The two prices given match the 98 of the single membership being bought, for the robot
        // stored in the preferences.
        viewModel.createOrder(PaymentItemData(98f, 98f, listOf(readVip), PreferenceStore.robotId), PaymentMethod.WeChatPay)
        // The created order is read from createdOrder as soon as it arrives.
        val order = app.await("the order", viewModel.createdOrder) { true }
        assertEquals("Read VIP" to PaymentMethod.WeChatPay, order.goodsName to order.paymentMethod)

        viewModel.checkPayResult("", PaymentMethod.WeChatPay)
        val checked = app.await("the payment check", viewModel.checkResult) { true }
        // With no payment made, the check reports the order just created as not paid.
        assertEquals(order.orderId to false, checked.orderId to checked.isPaymentSucceed)
    }

    @Test
    fun paidVoiceFromItsBookPageIsCheckedOutAtItsPrice() {
        // Opens the book's page with its group id, the way its callers open it, with the phone
        // online.
        val book = openPage(DalteNixDetailActivity::class.java, "picture_book_group_id" to "420")
        app.waitUntil("the book is shown") { "Goodnight Forest" in book.texts() }
        // The read-free button opens the voice sheet as a dialog, where the buy button is found.
        book.tap(book.getString(R.string.book_detail_read_free))
        val buy = book.getString(R.string.txt_pay_for_reading)
        app.waitUntil("the voices are shown") { ShadowDialog.getLatestDialog()?.window?.decorView?.shows(buy) == true }
        ShadowDialog.getLatestDialog().window!!.decorView.tap(buy)
        // Tapping buy only records an intent to start the checkout. The checkout page is therefore
        // built from the book page's next started activity.
        val checkoutPage = Robolectric.buildActivity(CheckoutCounterActivity::class.java, shadowOf(book).nextStartedActivity).setup()
        val checkout = checkoutPage.get()
        app.waitUntil("the voice is listed") { "Goodnight Forest" in checkout.texts() }
        // The voice's price, 30, appears as text on its own.
        assertEquals(true, "30" in checkout.texts())

        checkout.tap(checkout.getString(R.string.add_credit_button_pay_now))
        // The payment ends in the pay-failed dialog, so no payment goes through.
        app.waitUntil("the payment ends") { ShadowDialog.getLatestDialog().window!!.decorView.shows(checkout.getString(R.string.pay_failed_please_try_again_later)) }
        // Takes the last entry of the "orders" list under store key "1" and resolves it through
        // deref into the order's record map, whose id opens the order page.
        val order = app.server.store.deref((app.server.store["1"]!!["orders"] as List<*>).last()) as Map<*, *>
        val detail = openPage(LukaCoinOrderDetailActivity::class.java, "key_order_detail_order_id" to order["id"].toString())
        app.waitUntil("the order is shown") { "Goodnight Forest" in detail.texts() }
        // The order page shows the price twice and one deep-reading item.
        assertEquals(listOf("30", "30", "Deep reading x 1"), detail.texts().filter { it == "Deep reading x 1" || it == "30" }.sorted())

        // Coins added on the add-credit page show on the checkout the user comes back to.
        synchronized(app.server) { (app.server.store["1"]!!["coinsAccount"] as MutableMap<Any?, Any?>)["coins"] = 150 }
        // The store is changed under the server's lock. Pausing and resuming the checkout makes it
        // fetch the balance again, so 150 appears.
        checkoutPage.pause().resume()
        app.waitUntil("the new balance is shown") { checkout.texts().any { "150" in it } }
    }
}
