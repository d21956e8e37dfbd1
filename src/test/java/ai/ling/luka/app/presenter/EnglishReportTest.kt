/*
 * Robolectric tests that drive the English follow-reading presenters through recording views, and
 * bind two item views directly inside a bare Activity. Each presenter test builds an anonymous
 * view that keeps the last data it was given, subscribes the presenter, makes one request and
 * waits with app.waitUntil until the recorder is filled, because the answers arrive
 * asynchronously. ListPage serves the list-based tests: its listed field stays null until a first
 * page arrives or loading ends, so a wait on it ends on data and on an empty result alike. The
 * last test starts the real results activity with its intent extras and reads the text it draws.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixAssessmentReport
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.model.entity.ui.Sentence
import ai.ling.luka.app.model.entity.ui.WeakContent
import ai.ling.luka.app.model.entity.ui.Word
import ai.ling.luka.app.page.activity.FollowReadResultsActivity
import ai.ling.luka.app.page.layout.mainitem.EnglishEnlightenmentReportProfileItemView
import ai.ling.luka.app.presenter.contract.EnglishReportView
import ai.ling.luka.app.presenter.contract.PagedListView
import ai.ling.luka.app.presenter.contract.ReportView
import ai.ling.luka.app.presenter.contract.WeakContentListView
import ai.ling.luka.app.view.item.TimeLineLabelView
import android.app.Activity
import android.content.Intent
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * English follow-reading: the child's footprints (EnglishFootprintsPresenter, EnglishEnlightenmentFootprintsFragment)
 * and a book's follow-read report (DalteNixReportPresenter, DalteNixAssessmentReportFragment) with its sentences
 * (FollowReadPresenter, FollowReadResultsFragment), shown once on the results page.
 */
@RunWith(RobolectricTestRunner::class)
class EnglishReportTest {

    /**
     * Every test shares this rule and waits on it with waitUntil, naming the condition it is
     * waiting for.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun footprintsShowTheBooksReadAloud() {
        var shownProfile: EnglishEnlightenmentReportProfile? = null
        val page = object : ListPage<DalteNix>(), EnglishReportView {
            override fun showReportProfile(profile: EnglishEnlightenmentReportProfile) { shownProfile = profile }
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // The presenter is subscribed before the refresh is requested, the same order every
        // presenter test here keeps.
        EnglishFootprintsPresenter(page).apply { subscribe() }.refresh(true)
        // The wait is on the list rather than the profile, and hideLoading sets the list to empty,
        // so an answer with no books also ends it.
        app.waitUntil("the footprints are shown") { page.listed != null }
        // The profile is read only after the list has arrived, and it must carry a total score of
        // 82 over 6 follow-reads.
        assertEquals(listOf(82, 6), shownProfile!!.run { listOf(totalScore, followReadTimes) })
        // Time-line label entries sit in the same list as the books and are dropped here, which
        // leaves one book and its score.
        assertEquals(listOf("My First Colors" to 82), page.listed!!.filterNot { it.isTimeLineLabel }.map { it.bookName to it.englishEnlightenmentScore?.score })
    }

    @Test
    fun followReadCountsOfThousandsAreShownWithTheirUnit() {
        // The Activity is only a context and a host, so the item view is laid out as its content.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val profile = EnglishEnlightenmentReportProfileItemView(page).also { page.setContentView(it) }
        // The expected texts give the worked numbers: 12345 reads are divided by 1000 and kept to
        // one decimal, 12.3k, and 123456 words are divided by 10000 and kept to two decimals,
        // 12.35W.
        profile.bindData(EnglishEnlightenmentReportProfile(followReadTimes = 12345, followReadWordNumber = 123456))
        assertEquals(true, profile.shows("12.3k times"))
        assertEquals(true, profile.shows("12.35W words"))
    }

    @Test
    fun footprintOfAnEarlierYearIsLabelledWithItsDate() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val label = TimeLineLabelView(page).also { page.setContentView(it) }
        // A date a year back is expected in the full yyyy/MM/dd form, formatted with the same
        // pattern the assertion uses.
        val aYearAgo = DateTime.now().minusYears(1)
        label.bind(aYearAgo)
        assertEquals(true, label.shows(aYearAgo.toString("yyyy/MM/dd")))
    }

    @Test
    fun bookReportShowsItsWeakSentencesAmongThoseRead() {
        var shownReport: DalteNixAssessmentReport? = null
        var error: String? = null
        val reportPage = object : ReportView {
            override fun showAssessmentReport(report: DalteNixAssessmentReport) { shownReport = report }
            override fun showReportError(msg: String) { error = msg }
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // Book "431" is the book the report, the sentence list and the results page all use.
        DalteNixReportPresenter(reportPage).apply { subscribe() }.requestReport("431")
        // The wait also ends on an error, so a failed request ends the wait at once and is
        // reported by the next assertion.
        app.waitUntil("the report is shown") { shownReport != null || error != null }
        assertEquals(null, error)
        assertEquals(listOf(82, true), shownReport!!.profile.run { listOf(totalScore, isSingleBook) })
        // weakContents holds one list per kind, and each entry is turned into its text, giving one
        // weak sentence and one weak word.
        assertEquals(listOf(listOf("The sky is blue."), listOf("sky")), shownReport!!.weakContents.map { it.map(::text) })

        val sentencesPage = object : ListPage<WeakContent>(), WeakContentListView {}
        // The same book's sentences are loaded here, and the weak sentence is expected among all
        // those read, along with its score.
        FollowReadPresenter(sentencesPage).apply { subscribe() }.loadBookContent(true, "431", true)
        app.waitUntil("the sentences are shown") { sentencesPage.listed != null }
        // The order matters: the 92-point sentence must come before the 58-point one.
        assertEquals(listOf("The apple is red." to 92, "The sky is blue." to 58), sentencesPage.listed!!.map { text(it) to it.score })
    }

    @Test
    fun followReadResultsPageShowsTheSentencesOnce() {
        // The device is put online before the results activity starts.
        goOnline()
        val intent = Intent(RuntimeEnvironment.getApplication(), FollowReadResultsActivity::class.java)
            .putExtra(FollowReadResultsActivity.bookIdKey, "431").putExtra(FollowReadResultsActivity.sentenceKey, true)
        val page = Robolectric.buildActivity(FollowReadResultsActivity::class.java, intent).setup().get().window.decorView
        // The "No more" footer shows the list has been loaded to its end before its rows are
        // checked.
        app.waitUntil("the sentences are shown to their end") { page.shows("No more") }
        assertEquals(true, page.shows("The apple is red.") && page.shows("The sky is blue."))
    }

    /** A list page: the list it was shown (an empty one once loading ends). */
    private abstract class ListPage<T> : PagedListView<T> {
        /**
         * Stays null until a first page is shown or loading ends, and waits test it against null.
         */
        var listed: List<T>? = null
        override fun showRefreshData(refreshData: List<T>) { listed = refreshData }
        /**
         * Setting an empty list here ends waits even when the presenter shows no data.
         */
        override fun hideLoading() { listed = emptyList() }
        override fun showLoading() {}
        override fun showEmpty() {}
        override fun showRetry() {}
        override fun showEnd() {}
        /**
         * Later pages are ignored, so only the first page is ever checked.
         */
        override fun showMoreData(moreData: List<T>) {}
    }

    /**
     * A Sentence gives its sentence and anything else is cast to Word, so any other WeakContent
     * subtype throws ClassCastException.
     */
    private fun text(content: WeakContent) = (content as? Sentence)?.sentence ?: (content as Word).content
}
