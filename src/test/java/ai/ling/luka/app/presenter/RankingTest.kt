/*
 * Checks the ranking presenters against recording views. The clock-in test keeps the list and the
 * hasMore flag the presenter shows. The join-and-leave test maps the presenter's callbacks to
 * states, then reads the child's isJoinRanking flag from the server store after each request.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.ReadingClockInRankingListEntity
import ai.ling.luka.app.presenter.contract.RankingView
import ai.ling.luka.app.presenter.contract.StoryContentView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rankings: a reading clock-in's ranking (ClockInRankingPresenter, ReadClockInRankingFragment), and the child joining
 * and leaving the reading rankings from the ranking page's menu (RankingListCopyrightPresenter, RankingListActivity).
 */
@RunWith(RobolectricTestRunner::class)
class RankingTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun clockInRankingListsTheChildrenInOrder() {
        var shown: ReadingClockInRankingListEntity? = null
        var more: Boolean? = null
        val page = object : RankingView {
            // Only the list and hasMore are kept; isMore is ignored here.
            override fun showRanking(list: ReadingClockInRankingListEntity?, isMore: Boolean, hasMore: Boolean) {
                shown = list
                more = hasMore
            }
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        ClockInRankingPresenter(page).apply { subscribe() }.loadClockInRanking("860", false)
        app.waitUntil("the ranking is shown") { shown != null }
        // The children come back in rank order: Leo first, Mia second.
        assertEquals(listOf(1 to "Leo", 2 to "Mia"), shown!!.nodes.map { it.ranking to it.child?.nickname })
        // Both children fit on one page, so there is no more to load.
        assertEquals(false, more)
    }

    @Test
    fun childJoinsAndLeavesTheRankings() {
        var state = ""
        val page = object : StoryContentView {
            override fun showContentError(errorMsg: String) { state = "error $errorMsg" }
            // An empty-content callback is how this test recognises that the child has left.
            override fun showContentEmpty() { state = "left" }
            override fun showContent(content: String) {}
            override fun showContentFailure(errorMsg: String) {}
            // A loading callback is how this test recognises that the child has joined.
            override fun showContentLoading() { state = "joined" }
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // This presenter is set up with registerEventBus rather than subscribe.
        val presenter = RankingListCopyrightPresenter(page).apply { registerEventBus() }
        // Reads the child's isJoinRanking flag from store key "2", under the same lock the tests
        // take when they write to the store.
        val child = { synchronized(app.server) { app.server.store["2"]!!["isJoinRanking"] } }

        presenter.joinRankingList()
        app.waitUntil("the join is answered") { state != "" }
        // After joining, the page state is "joined" and the server flag is true.
        assertEquals(listOf("joined", true), listOf(state, child()))

        presenter.cancelRankingList()
        // The wait is for the state to move on from "joined", since it already holds that value
        // after the join.
        app.waitUntil("the leave is answered") { state != "joined" }
        assertEquals(listOf("left", false), listOf(state, child()))
    }
}
