package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.ReadingReport
import ai.ling.luka.app.model.entity.ui.ReadingReportShare
import ai.ling.luka.app.presenter.contract.ReadingReportView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The child's reading report (ReadingReportPresenter, ReadingReportDetailFragment): the reading statistics. */
@RunWith(RobolectricTestRunner::class)
class ReadingReportTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun reportShowsTheReadingStatistics() {
        var shown: ReadingReport? = null
        var error: String? = null
        val reportPage = object : ReadingReportView {
            override fun showReadingReport(readingReport: ReadingReport) { shown = readingReport }
            override fun showReportError(errorMsg: String) { error = errorMsg }
            override fun showReportEmpty() {}
            override fun showShareDialog() {}
            override fun showShareReport(readingReportShare: ReadingReportShare) {}
            override fun showShareError(errorMsg: String) {}
        }
        ReadingReportPresenter(reportPage).apply { subscribe() }.refreshReadingReport()
        app.waitUntil("the report is shown") { shown != null || error != null }
        assertEquals(null, error)
        assertEquals(listOf(5, 12, 3600, 4), shown!!.readingStatistics!!.run { listOf(totalDays, totalTimes, totalDuration, booksCount) })
    }
}
