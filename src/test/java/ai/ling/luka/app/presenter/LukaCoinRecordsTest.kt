/*
 * Tests the coin records at two levels. First the presenter's records head is read directly, with
 * income and payments in separate typed lists. Then the records page is opened, switched to
 * payments, and a payment row is tapped. The detail activity is built from the intent that tap
 * started, and its texts are checked.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.LukaCoinIncome
import ai.ling.luka.app.model.entity.ui.LukaCoinOutcome
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.LukaCoinOrderDetailActivity
import ai.ling.luka.app.page.activity.LukaCoinRecordsListActivity
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coin records page (LukaCoinRecordsListPresenter, LukaCoinRecordsListFragment): income and payments, each
 * list of its own type; a payment's row opening its order's detail (LukaCoinOrderDetailActivity).
 */
@RunWith(RobolectricTestRunner::class)
class LukaCoinRecordsTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun recordsAreListedByType() {
        val presenter = LukaCoinRecordsListPresenter()
        // Loading states are skipped, so `head` is the finished resource; a null message means it
        // carries no error.
        val head = app.await("the records' head", presenter.loadRecordsDetailHead()) { it !is Resource.Loading }
        assertEquals(null, head.message)
        assertEquals(listOf("Daily sign-in"), head.data!!.lukaCoinIncomeRecords.map { (it as LukaCoinIncome).incomeSourceName })
        // A payment is compared as its name paired with its coin count, and the count is a Double
        // (30.0).
        assertEquals(listOf("Where Is Little Bear? voice" to 30.0), head.data!!.lukaCoinOutcomeRecords.map { (it as LukaCoinOutcome).run { outcomeSourceName to outcomeLukaCoinCount } })
    }

    @Test
    fun paymentRowOpensItsOrder() {
        val page = openPage(LukaCoinRecordsListActivity::class.java)
        app.waitUntil("the income is shown") { "Daily sign-in" in page.texts() }
        // The switch is clicked only after the income shows, so it acts on a loaded page; the
        // first visible `SwitchCompat` is the one taken.
        views(page.window.decorView).filterIsInstance<SwitchCompat>().first { it.isShown }.performClick()
        app.waitUntil("the payments are shown") { "Where Is Little Bear? voice" in page.texts() }
        page.tap("Where Is Little Bear? voice")
        // Robolectric does not launch the started intent itself, so the detail activity is built
        // from the intent the tap queued.
        val detail = Robolectric.buildActivity(LukaCoinOrderDetailActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        app.waitUntil("the order is shown") { "Where Is Little Bear?" in detail.texts() }
        // Only the strings "30" and "Reading x 1" are kept, then sorted, so "30" must appear
        // exactly twice on the page alongside the item line.
        assertEquals(listOf("30", "30", "Reading x 1"), detail.texts().filter { it == "Reading x 1" || it == "30" }.sorted())
    }
}
