/*
 * Exercises the coin features against the signed-in app's server: the home and check-in, earning
 * through a task, a payment, a top-up order, and order feedback. `LukaCoinPresenter` calls return
 * results that `app.await` reads, mostly skipping `Resource.Loading`. Earlier steps in a test
 * change the server's state, which later steps assert on, such as balances and records. The last
 * test reads the server store under its lock to see what the feedback stored.
 */
package ai.ling.luka.app.presenter

import ai.ling.api.type.GoodsResourceEnum
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithAction
import ai.ling.luka.app.model.entity.ui.FeedEarnLukaCoin
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.LukaCoinCheckout
import ai.ling.luka.app.model.entity.ui.LukaCoinIncome
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.model.entity.ui.PaymentStatus
import ai.ling.luka.app.model.entity.ui.PriceTag
import ai.ling.luka.app.model.entity.ui.UserLukaCoinProfile
import ai.ling.luka.app.model.repo.AddLukaCoinCreditRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.AddCreditResultDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Coins (LukaCoinPresenter, as LukaCoinHomeActivity observes it): the home, the daily check-in, a payment; a top-up
 * (AddCreditViewModel, AddCreditFragment; its order's page, AddCreditResultDetailFragment); and the feedback on a coin
 * order (LukaCoinOrderFeedbackViewModel, OrderFeedbackLayout).
 */
@RunWith(RobolectricTestRunner::class)
class LukaCoinTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * A JUnit instance, and so a presenter, is made for each test.
     */
    private val presenter = LukaCoinPresenter()

    @Test
    fun homeShowsBalanceAndCheckInAddsToIt() {
        val home = app.await("the home", presenter.getFeedTemplates()) { it !is Resource.Loading }.data!!
        val profile = home.filterIsInstance<UserLukaCoinProfile>().single()
        // The starting balance is 120 and there is exactly one check-in entry, which can still be
        // claimed.
        assertEquals(120L to true, profile.lukaCoinBalance to profile.lukaCoinCheckoutList.single().canCheckout)
        assertEquals(3, home.filterIsInstance<FeedEarnLukaCoin>().single().items.size)

        val checkIn = app.await("the check-in", presenter.getLukaCoinCheckout()) { it !is Resource.Loading }
        assertEquals(LukaCoinCheckout.Result.Succeed, checkIn.data?.checkoutResult)
        // The wait lasts until the balance is no longer 120; 130 means the check-in added 10.
        assertEquals(130L, app.await("the new balance", presenter.getLukaCoinBalance()) { it != 120L })
    }

    @Test
    fun doneTaskAndCheckInAreEarnedIntoTheRecords() {
        val tasks = app.await("the tasks", presenter.getEarnLukaCoinData()) { it !is Resource.Loading }.data!!.map { it as EarnLukaCoinWithAction }
        assertEquals(listOf("Claim", "Claim", "Invite"), tasks.map { it.buttonText })
        // `tasks[0]` is the first "Claim" task; the finished task reports 5 coins.
        val done = app.await("the task is done", presenter.earnLukaCoin(tasks[0])) { it !is Resource.Loading }.data as EarnLukaCoinWithAction
        assertEquals(Triple(5, true, "5 coins for reading"), Triple(done.coinEarned, done.isFinished, done.resultMessage))
        // The check-in follows the task so both incomes are in the records read next.
        app.await("the check-in", presenter.getLukaCoinCheckout()) { it !is Resource.Loading }
        val head = app.await("the records", LukaCoinRecordsListPresenter().loadRecordsDetailHead()) { it !is Resource.Loading }.data!!
        assertEquals(listOf("Daily sign-in", "Read a picture book", "Daily sign-in"), head.lukaCoinIncomeRecords.map { (it as LukaCoinIncome).incomeSourceName })
        // 135 = 120 + 5 (task) + 10 (check-in), and today's income of 15.0 is the same 5 + 10.
        assertEquals(135L to 15.0, head.userLukaCoinProfile.run { lukaCoinBalance to lukaCoinIncomeOfToday })
    }

    @Test
    fun paymentAnswersUnpaid() {
        // One picture-book voice priced 30 coins, bought with coins, quantity 1.
        val voice = CheckoutCounterGood(
            "402", GoodsResourceEnum.PICTURE_BOOK_VOICE, "", "Where Is Little Bear?", "Reading",
            GoodsPrice(30.0, 30.0, GoodsPrice.Type.LukaCoin), 1, PriceTag.None
        )
        val paid = app.await("the payment", presenter.createLukaCoinPayment(listOf(voice))) { it !is Resource.Loading }
        // The result must be a `Success` whose data is false, not an error resource.
        assertEquals(false, (paid as Resource.Success).data)
    }

    @Test
    fun topUpOrderIsMadeForTheChosenOption() {
        val viewModel = AddCreditViewModel().apply { loadCredits() }
        val credits = app.await("the top-up options", viewModel.credits()) { true }
        // The second offered option, paid with Alipay.
        viewModel.purchase(credits[1], PaymentMethod.ALiPay)
        val order = app.await("the order", viewModel.orderCreated()) { true }
        // That option gives 300 coins plus 30 extra for a price of 30.
        assertEquals(Triple(300L, 30L, 30f), Triple(order.creditCount, order.extraCount, order.price))
        // The order is read straight from the repo, which must return the same id and price, still
        // pending.
        val detail = app.await("the order's page", AddLukaCoinCreditRepo.fetchOrderDetail(order.orderId)) { true }
        assertEquals(Triple(order.orderId, 30f, PaymentStatus.Pending), detail.data?.run { Triple(orderId, price, paymentStatus) })
        val page = openPage(AddCreditResultDetailActivity::class.java, "key_order_id" to order.orderId)
        // `PaymentMethod.ALiPay` must be shown as "Alipay", next to the order number.
        app.waitUntil("the order's number and method are shown") { page.texts().containsAll(listOf("Order number: ${order.orderId}", "Payment method: Alipay")) }
    }

    @Test
    fun orderFeedbackReachesTheServer() {
        val viewModel = LukaCoinOrderFeedbackViewModel().apply {
            setOrderId("100001")
            setGoodsName("Where Is Little Bear?")
            setPhoneNumber("13800000001")
            setFeedbackContent("The voice does not play")
        }
        val sent = app.await("the feedback is sent", viewModel.submitFeedback()) { it !is Resource.Loading }
        assertEquals(true, sent.data)
        // The store is read under the server's lock; its feedback entries are references that
        // `deref` turns into maps.
        val stored = synchronized(app.server) { app.server.store["1"]!!["orderFeedbacks"] as List<*> }
            .map { app.server.store.deref(it) as Map<*, *> }
        assertEquals(listOf("100001" to "The voice does not play"), stored.map { it["orderSn"] to it["content"] })
    }
}
