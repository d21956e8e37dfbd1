/*
 * Checks reading clock-in goals through the presenters, with recording views standing in for the
 * pages. The first test loads the rule and creates a clock-in that starts tomorrow with one book.
 * It then asks the report presenter for that clock-in by its id and checks what is reported. The
 * second test subscribes the setup presenter and opens the bookshelf page in clock-in mode. The
 * books ticked there and confirmed with OK reach the presenter's view.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import ai.ling.luka.app.page.activity.BookShelfActivity
import ai.ling.luka.app.presenter.contract.ReadingClockInView
import ai.ling.luka.app.presenter.contract.ReadingClockInView2
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/**
 * Reading clock-in: a goal set up on SetupClockInGoalFragment (SetupClockInGoalPresenter: the rule, the books chosen on
 * the bookshelf page, then the clock-in) is the one its report page (ReadingClockInPresenter, ReadPunchCardReportFragment) shows.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingClockInTest {

    /**
     * The signed-in app the tests wait on.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun clockInSetUpIsTheOneReported() {
        var rule: ReadingClockInRule? = null
        var created: ReadingClockIn? = null
        val setupPage = object : ReadingClockInView {
            // Keeps the rule the presenter loads; its id is needed to create the clock-in.
            override fun showClockInRule(readingClockRule: ReadingClockInRule?) { rule = readingClockRule }
            override fun showClockIn(readingClockIn: ReadingClockIn) { created = readingClockIn }
            override fun showDalteNixGroups(list: List<DalteNixGroup>) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // Subscribed before any calls, so that its view receives the rule and the created
        // clock-in.
        val setup = SetupClockInGoalPresenter(setupPage).apply { subscribe() }
        setup.loadClockInRules()
        app.waitUntil("the rule is shown") { rule != null }
        // The rule lasts 7 days.
        assertEquals(7, rule!!.days)
        // The start date is tomorrow's date in ISO form and the only book is group "400", so the
        // goal has not started yet when it is reported.
        setup.createClockIn("", LocalDate.now().plusDays(1).toString(), rule!!.id, listOf("400"))
        app.waitUntil("the clock-in is made") { created != null }

        var reported: ReadingClockIn? = null
        val reportPage = object : ReadingClockInView2 {
            override fun showClockInDetail(readingClockIn: ReadingClockIn) { reported = readingClockIn }
            override fun showClockInRecord(readingClockInRecord: ReadingClockInRecord) {}
            override fun showRecordDetail(id: String) {}
            override fun onRecordSelected(id: String) {}
            override fun showNoClockInRecord() {}
            override fun showClockInFinished() {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // The report is requested by the id of the clock-in that was just created.
        ReadingClockInPresenter(reportPage).apply { subscribe() }.requestClockInReport(created!!.id)
        app.waitUntil("the report is shown") { reported != null }
        // A goal starting tomorrow is reported as START_SOON. It lasts the rule's 7 days and
        // belongs to Mia.
        assertEquals(listOf(ReadingClockInStatus.START_SOON, 7, "Mia"), reported!!.run { listOf(status, totalDays, child?.nickname) })
    }

    @Test
    fun booksChosenOnTheClockInBookshelfGoToTheGoal() {
        var chosen: List<DalteNixGroup>? = null
        val setupPage = object : ReadingClockInView {
            // Receives the books confirmed on the shelf page, which this test never passes to the
            // presenter itself.
            override fun showDalteNixGroups(list: List<DalteNixGroup>) { chosen = list }
            override fun showClockInRule(readingClockRule: ReadingClockInRule?) {}
            override fun showClockIn(readingClockIn: ReadingClockIn) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // Subscribing is what lets the presenter receive the shelf's choice; no reference to it is
        // kept.
        SetupClockInGoalPresenter(setupPage).subscribe()
        // The goal's page opens the shelf to choose its books.
        goOnline()
        // The clockin start-up extra opens the shelf in the mode that chooses books for a goal.
        val intent = Intent(RuntimeEnvironment.getApplication(), BookShelfActivity::class.java).putExtra("key_start_up_from_id", "clockin")
        val shelf = Robolectric.buildActivity(BookShelfActivity::class.java, intent).setup().get().window.decorView
        app.waitUntil("the shelf shows its book") { shelf.shows("Where Is Little Bear?") }
        shelf.tap("Where Is Little Bear?")
        // Confirming with OK sends the ticked book to the subscribed presenter.
        shelf.tap("OK")
        app.waitUntil("the goal gets the chosen books") { chosen != null }
        // Only the one ticked book reaches the goal.
        assertEquals(listOf("Where Is Little Bear?"), chosen!!.map { it.currentDalteNix.bookName })
    }
}
