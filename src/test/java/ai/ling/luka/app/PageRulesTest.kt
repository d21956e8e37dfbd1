package ai.ling.luka.app

import ai.ling.luka.app.presenter.ListenSpecialPresenter
import ai.ling.luka.app.presenter.SignedInApp
import ai.ling.luka.app.presenter.StoryAlbumListPresenter
import ai.ling.luka.app.presenter.contract.StoryAlbumListView
import ai.ling.luka.app.presenter.contract.StoryAlbumView3
import app.settings.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** List pages when the server is gone, and a list's paging: the presenters' error and end-of-list branches. */
@RunWith(RobolectricTestRunner::class)
class ListErrorTest {

    @get:Rule
    val app = SignedInApp()

    private val calls = CopyOnWriteArrayList<String>()

    @After
    fun signOut() {
        PreferenceStore.clearAllSession()
        PreferenceStore.clearUserInfo()
    }

    @Test
    fun specialTopicShowsTheNetworkErrorWhenTheServerIsGone() {
        app.server.stop()
        ListenSpecialPresenter(page<StoryAlbumView3>(calls), "900").apply { subscribe() }.onLoad(true)
        app.waitUntil("the topic answers") { calls.size > 2 }
        assertEquals(listOf("showHint:", "hideLoading", "showNetworkError"), calls)
    }

    @Test
    fun albumListEndsOnItsLastPageAndComesBackFromWhatItHolds() {
        val presenter = StoryAlbumListPresenter(page<StoryAlbumListView>(calls, albumId = "240")).apply { subscribe() }
        presenter.onLoad(false)
        app.waitUntil("the albums are listed") { "showEnd" in calls }
        assertEquals(listOf("showHint:", "showRefreshData:3", "showEnd"), calls)

        // The page comes back: the albums it holds are shown again, without asking the (gone) server.
        app.server.stop()
        calls.clear()
        presenter.onLoad(false)
        val settled = System.currentTimeMillis() + 1_000
        app.waitUntil("any answer has come") { System.currentTimeMillis() > settled }
        assertEquals(listOf("showRefreshData:3"), calls)
    }
}
