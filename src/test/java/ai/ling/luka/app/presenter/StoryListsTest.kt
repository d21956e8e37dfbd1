/*
 * Checks three story lists against the server's data. Each test gives its presenter an anonymous
 * view that records the one callback it asserts on. The view hands its DownloadView calls to a
 * shared page object that nothing reads. The test then waits through SignedInApp.waitUntil until
 * the recorded value is set.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.page
import ai.ling.luka.app.presenter.contract.DownloadView
import ai.ling.luka.app.presenter.contract.StoryListPageView
import ai.ling.luka.app.presenter.contract.StoryListView2
import ai.ling.luka.app.presenter.contract.StoryTagListView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Stories: the play footprint (PlayFootprintPresenter, PlayFootprintFragment), a tag's stories (StoryListPresenter,
 * StoryTagActivity) and a story's page (StoryPresenter, StoryPlayDetailFragment).
 */
@RunWith(RobolectricTestRunner::class)
class StoryListsTest {

    @get:Rule
    val app = SignedInApp()

    /** A story page's hints, loading, errors and screen calls, which these tests don't read. */
    private val unread = page<DownloadView>(mutableListOf())

    @Test
    fun footprintListsThePlayedStories() {
        var listed: List<Story>? = null
        // Kotlin delegation sends every DownloadView call that this object does not override to
        // unread.
        val footprintPage = object : StoryListPageView, DownloadView by unread {
            override fun showRefreshData(refreshData: List<Story>) { listed = refreshData }
            // Loading that ends or fails without data also ends the wait, with an empty list that
            // then fails the assertion instead of a 20-second timeout.
            override fun hideLoading() { listed = emptyList() }
            override fun showRetry() { listed = emptyList() }
            override fun showTotalCount(totalCount: Int) {}
            override fun showLoading() {}
            override fun showEmpty() {}
            override fun showEnd() {}
            override fun showMoreData(moreData: List<Story>) {}
        }
        // The presenter is registered on the EventBus before onLoad(true); the single played
        // story, 301, is expected back.
        PlayFootprintPresenter(footprintPage).apply { registerEventBus() }.onLoad(true)
        app.waitUntil("the footprint is listed") { listed != null }
        assertEquals(listOf("301" to "Little Rain Drop"), listed!!.map { it.storyId to it.storyName })
    }

    @Test
    fun tagListsItsStories() {
        var listed: List<Story>? = null
        val tagPage = object : StoryTagListView {
            override fun showMoreStories(storyList: List<Story>) { listed = storyList }
            // An empty tag ends the wait too, and its empty list fails the assertion.
            override fun showTagEmpty() { listed = emptyList() }
            override fun showStoryByTag(storyList: List<Story>) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // The tag list holds one tag, animals, whose two stories are expected in the order given.
        StoryListPresenter(tagPage).apply { subscribe() }.loadStories(listOf("animals"), true)
        app.waitUntil("the tag's stories are listed") { listed != null }
        assertEquals(listOf("The Sleepy Owl", "Panda Goes Home"), listed!!.map { it.storyName })
    }

    @Test
    fun storyPagePlaysTheStoryInItsAlbum() {
        var played: Pair<Story, StoryAlbum>? = null
        val storyPage = object : StoryListView2, DownloadView by unread {
            override fun playStoryInAlbum(story: Story, album: StoryAlbum) { played = story to album }
            override fun showAlbumEmpty() {}
            override fun showStoryList(stories: List<Story>) {}
            override fun showStoryListEmpty() {}
        }
        // Story 303 is expected to be played inside its album, 320.
        StoryPresenter(storyPage).apply { subscribe() }.requestStoryInfo("303")
        app.waitUntil("the story is played") { played != null }
        // Name and album id are compared as one pair so that a failure shows both.
        assertEquals("The Moon Boat" to "320", played!!.first.storyName to played!!.second.albumId)
    }
}
