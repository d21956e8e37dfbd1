package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.LukaCoinIncome
import ai.ling.luka.app.model.entity.ui.LukaCoinOutcome
import ai.ling.luka.app.model.repo.Resource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coin records page (LukaCoinRecordsListPresenter, LukaCoinRecordsListFragment): income and payments, each
 * list of its own type.
 */
@RunWith(RobolectricTestRunner::class)
class LukaCoinRecordsTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun recordsAreListedByType() {
        val presenter = LukaCoinRecordsListPresenter()
        val head = app.await("the records' head", presenter.loadRecordsDetailHead()) { it !is Resource.Loading }
        assertEquals(null, head.message)
        assertEquals(listOf("Daily sign-in"), head.data!!.lukaCoinIncomeRecords.map { (it as LukaCoinIncome).incomeSourceName })
        assertEquals(listOf("Where Is Little Bear? voice" to 30.0), head.data!!.lukaCoinOutcomeRecords.map { (it as LukaCoinOutcome).run { outcomeSourceName to outcomeLukaCoinCount } })
    }
}
