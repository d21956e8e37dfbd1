/*
 * Checks the reading-report presenters against recording views. The report test waits for either
 * the report or an error, then checks the child's totals. The day-list test asks for today's
 * reading and checks the books and durations listed. It also checks that no empty page was shown.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.model.entity.ui.ReadingReport
import ai.ling.luka.app.model.entity.ui.ReadingReportShare
import ai.ling.luka.app.presenter.contract.ReadingDurationView
import ai.ling.luka.app.presenter.contract.ReadingReportView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * Reading reports: the child's statistics (ReadingReportPresenter, ReadingReportDetailFragment) and the books read on a
 * day (RecentReadingListPresenter, RecentReadingListFragment).
 */
@RunWith(RobolectricTestRunner::class)
class ReadingReportTest {

    /**
     * The signed-in app the tests wait on.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun reportShowsTheReadingStatistics() {
        var shown: ReadingReport? = null
        var error: String? = null
        val reportPage = object : ReadingReportView {
            override fun showReadingReport(readingReport: ReadingReport) { shown = readingReport }
            // Errors are recorded so that a failed load ends the wait and its message shows in the
            // assertion below.
            override fun showReportError(errorMsg: String) { error = errorMsg }
            override fun showReportEmpty() {}
            override fun showShareDialog() {}
            override fun showShareReport(readingReportShare: ReadingReportShare) {}
            override fun showShareError(errorMsg: String) {}
        }
        ReadingReportPresenter(reportPage).apply { subscribe() }.refreshReadingReport()
        // Either outcome ends the wait, so a failure does not leave the test waiting.
        app.waitUntil("the report is shown") { shown != null || error != null }
        // Checked first, so that an error fails the test with its message rather than with a null
        // report.
        assertEquals(null, error)
        // The child's totals are 5 days, 12 readings, 3600 seconds of reading and 4 books.
        assertEquals(listOf(5, 12, 3600, 4), shown!!.readingStatistics!!.run { listOf(totalDays, totalTimes, totalDuration, booksCount) })
    }

    @Test
    fun daysReadingListsTheBooksRead() {
        var listed: List<ReadingDurationRecord>? = null
        var emptyPage = false
        val dayPage = object : ReadingDurationView {
            // The view supplies today's date as the day whose reading is listed.
            override fun getDurationSummary() = LocalDate.now().toString()
            override fun showRefreshData(refreshData: List<ReadingDurationRecord>) { listed = refreshData }
            // A hideLoading call also ends the wait, by recording an empty list. That list would
            // then fail the check below.
            override fun hideLoading() { listed = emptyList() }
            override fun showLoading() {}
            override fun showEmpty() { emptyPage = true }
            override fun showRetry() {}
            override fun showEnd() {}
            override fun showMoreData(moreData: List<ReadingDurationRecord>) {}
        }
        // onStart triggers the first load of the day's list.
        RecentReadingListPresenter(dayPage).apply { subscribe() }.onStart()
        app.waitUntil("the day's books are listed") { listed != null }
        // One book group, "400", was read today for 600 seconds.
        assertEquals(listOf("400" to 600), listed!!.map { it.dalteNixGroup?.groupId to it.duration })
        // With a book listed, the empty page is never shown.
        assertEquals(false, emptyPage)
    }
}
