package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.presenter.contract.StoryFeedView
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites: a story collected on its page (FavStoryPresenter) is listed on the favourites page (StoryListPresenter3). */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun collectedStoryIsListedInFavourites() {
        var collected: List<Story>? = null
        val storyPage = object : StoryListPagingView {
            override fun showStoriesMore(stories: List<Story>) { collected = stories }
            override fun showStoriesFirstPage(stories: List<Story>) {}
            override fun showStoriesError(error: String) { throw AssertionError(error) }
            override fun showStoriesEnd() {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
            override fun onResume2() {}
            override fun onPause2() { throw AssertionError("not signed in") }
            override fun onStop2() { throw AssertionError("no child") }
        }
        FavStoryPresenter(storyPage).apply { subscribe() }.addFav(listOf(Story("303")))
        app.waitUntil("the story is collected") { collected != null }
        assertEquals(listOf("303"), collected!!.map { it.storyId })

        var listed: List<Story>? = null
        val favouritesPage = object : StoryFeedView {
            override fun showRefreshData(refreshData: List<Story>) { listed = refreshData }
            override fun showFeedTotal(totalCount: Int) {}
            override fun showLoading() {}
            override fun hideLoading() { listed = emptyList() }
            override fun showEmpty() {}
            override fun showRetry() { throw AssertionError("favourites failed") }
            override fun showEnd() {}
            override fun showMoreData(moreData: List<Story>) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        StoryListPresenter3(favouritesPage).apply { subscribe() }.onLoad(true)
        app.waitUntil("the favourites are listed") { listed != null }
        assertEquals(listOf("300" to "The Sleepy Owl", "303" to "The Moon Boat"), listed!!.map { it.storyId to it.storyName })
    }
}
