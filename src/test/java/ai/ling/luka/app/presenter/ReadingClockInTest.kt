package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import ai.ling.luka.app.presenter.contract.ReadingClockInView
import ai.ling.luka.app.presenter.contract.ReadingClockInView2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * Reading clock-in: a goal set up on SetupClockInGoalFragment (ReadingClockInPresenter2: the rule, then the
 * clock-in) is the one its report page (ReadingClockInPresenter, ReadPunchCardReportFragment) shows.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingClockInTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun clockInSetUpIsTheOneReported() {
        var rule: ReadingClockInRule? = null
        var created: ReadingClockIn? = null
        val setupPage = object : ReadingClockInView {
            override fun showClockInRule(readingClockRule: ReadingClockInRule?) { rule = readingClockRule }
            override fun showClockIn(readingClockIn: ReadingClockIn) { created = readingClockIn }
            override fun showDalteNixGroups(list: List<DalteNixGroup>) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val setup = ReadingClockInPresenter2(setupPage).apply { subscribe() }
        setup.loadClockInRules()
        app.waitUntil("the rule is shown") { rule != null }
        assertEquals(7, rule!!.days)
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
        ReadingClockInPresenter(reportPage).apply { subscribe() }.requestClockInReport(created!!.id)
        app.waitUntil("the report is shown") { reported != null }
        assertEquals(listOf(ReadingClockInStatus.START_SOON, 7, "Mia"), reported!!.run { listOf(status, totalDays, child?.nickname) })
    }
}
