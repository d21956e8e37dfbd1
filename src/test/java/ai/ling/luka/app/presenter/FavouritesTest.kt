/*
 * Robolectric tests of favourite stories: FavStoryPresenter collects or removes a story, and the
 * favourites list is then loaded through StoryListPresenter3 to see the change. StoryPage keeps
 * the stories the presenter reports, records an error or the end as an empty list so waits always
 * finish, and throws when told there is no sign-in or no child. favourites() builds and subscribes
 * a fresh list presenter on each call and returns id and name pairs in listed order. The last test
 * does the removal by tapping the real favourites activity and reads its texts after letting the
 * main looper run.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.page.activity.FavoriteActivity
import ai.ling.luka.app.presenter.contract.StoryFeedView
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Favourites: a story collected or removed on its page (FavStoryPresenter) is or is no longer listed on the favourites
 * page (StoryListPresenter3).
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    /**
     * Shared by every test for signing in and waiting on conditions.
     */
    @get:Rule
    val app = SignedInApp()

    /** A story's page: the stories the presenter last reported as collected or removed. */
    private class StoryPage : StoryListPagingView {
        // Null until the presenter reports, then the stories it says were collected or removed.
        var changed: List<Story>? = null
        override fun showStoriesMore(stories: List<Story>) { changed = stories }
        override fun showStoriesFirstPage(stories: List<Story>) { changed = stories }
        // An error and the list end both record an empty list, so waits end and the id check fails
        // instead of timing out.
        override fun showStoriesError(error: String) { changed = emptyList() }
        override fun showStoriesEnd() { changed = emptyList() }
        override fun showHint(extraHint: String) {}
        override fun hideHint() {}
        override fun onNoRobot() {}
        // Throwing here fails the test at once if the presenter finds no session.
        override fun onNotLoggedIn() { throw AssertionError("not signed in") }
        override fun onNoChild() { throw AssertionError("no child") }
    }

    /** The ids and names the favourites page lists. */
    private fun favourites(): List<Pair<String, String>> {
        // Set from the first page, or to empty when loading ends, so the wait below ends either
        // way.
        var listed: List<Story>? = null
        val favouritesPage = object : StoryFeedView {
            override fun showRefreshData(refreshData: List<Story>) { listed = refreshData }
            override fun showFeedTotal(totalCount: Int) {}
            override fun showLoading() {}
            override fun hideLoading() { listed = emptyList() }
            override fun showEmpty() {}
            // A retry means the favourites could not be loaded, so it fails the test.
            override fun showRetry() { throw AssertionError("favourites failed") }
            override fun showEnd() {}
            override fun showMoreData(moreData: List<Story>) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // onLoad(true) asks for the first page, which is all favourites() reads.
        StoryListPresenter3(favouritesPage).apply { subscribe() }.onLoad(true)
        app.waitUntil("the favourites are listed") { listed != null }
        return listed!!.map { it.storyId to it.storyName }
    }

    @Test
    fun collectedStoryIsListedInFavourites() {
        val page = StoryPage()
        // The story is given by id alone.
        FavStoryPresenter(page).apply { subscribe() }.addFav(listOf(Story("303")))
        app.waitUntil("the story is collected") { page.changed != null }
        assertEquals(listOf("303"), page.changed!!.map { it.storyId })
        // The story already in favourites comes before the newly collected one.
        assertEquals(listOf("300" to "The Sleepy Owl", "303" to "The Moon Boat"), favourites())
    }

    @Test
    fun removedStoryLeavesFavourites() {
        val page = StoryPage()
        FavStoryPresenter(page).apply { subscribe() }.deleteFav(listOf(Story("300")))
        app.waitUntil("the story is removed") { page.changed != null }
        // The removed story is reported back with isFav false.
        assertEquals(listOf("300" to false), page.changed!!.map { it.storyId to it.isFav })
        // With its only favourite removed, the list comes back empty.
        assertEquals(emptyList<Pair<String, String>>(), favourites())
    }

    @Test
    fun chosenStoryIsRemovedFromFavouritesPage() {
        val page = StoryPage()
        FavStoryPresenter(page).apply { subscribe() }.addFav(listOf(Story("303")))
        app.waitUntil("the story is collected") { page.changed != null }
        val favourites = openPage(FavoriteActivity::class.java)
        // The page is only used once the collected story is among its texts.
        app.waitUntil("the favourites are shown") { "The Moon Boat" in favourites.texts() }
        // Each tap is followed by the frames that draw it (the rows rebound, the removed row animated out).
        listOf("Choose", "The Moon Boat", "Remove from favorites").forEach {
            favourites.tap(it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Every poll runs the main looper for one more second, so the removal can finish and the
        // count text can change.
        app.waitUntil("the story is removed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); "1 stories" in favourites.texts() }
        assertEquals("Removed", ShadowToast.getTextOfLatestToast())
        // The whole page text is checked, so the removed story's row must be gone and nothing else
        // may have changed.
        assertEquals(listOf("Favorites", "Choose", "1 stories", "The Sleepy Owl", "No more"), favourites.texts())
    }
}
