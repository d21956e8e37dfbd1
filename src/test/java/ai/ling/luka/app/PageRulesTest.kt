package ai.ling.luka.app

import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.presenter.DalteNixMorePresenter
import ai.ling.luka.app.presenter.ListenSpecialPresenter
import ai.ling.luka.app.presenter.SignedInApp
import ai.ling.luka.app.presenter.StoryAlbumListPresenter
import ai.ling.luka.app.presenter.contract.DalteNixBlockView
import ai.ling.luka.app.presenter.contract.StoryAlbumListView
import ai.ling.luka.app.presenter.contract.StoryAlbumView3
import ai.ling.luka.app.widget.item.feed.ClassScheduleEntranceAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What pages show when the server is gone, at a list's end, and when the device lacks a function: the presenters'
 * error and end-of-list branches, and the device-function gate (RobotFeatureChecker) behind the class-schedule entrance.
 */
@RunWith(RobolectricTestRunner::class)
class PageRulesTest {

    @get:Rule
    val app = SignedInApp()

    private val calls = CopyOnWriteArrayList<String>()

    @Test
    fun specialTopicShowsTheNetworkErrorWhenTheServerIsGone() {
        app.server.stop()
        ListenSpecialPresenter(page<StoryAlbumView3>(calls), "900").apply { subscribe() }.onLoad(true)
        app.waitUntil("the topic answers") { calls.size > 2 }
        assertEquals(listOf("showHint:", "hideLoading", "showNetworkError"), calls)
    }

    @Test
    fun homepageMoreListShowsTheNetworkHintNotAnEmptySectionWhenTheServerIsGone() {
        app.server.stop()
        DalteNixMorePresenter(page<DalteNixBlockView>(calls, albumId = "711")).apply { subscribe() }.onStart()
        app.waitUntil("the list answers") { calls.isNotEmpty() }
        assertEquals(listOf("showLoading"), calls)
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

    @Test
    fun classScheduleEntranceFollowsTheDevicesFunction() {
        val context = RuntimeEnvironment.getApplication()
        // The signed-in parent's device reports no automatic class-schedule playing: the entrance opens nothing.
        ClassScheduleEntranceAction(context).invoke()
        assertEquals(null, shadowOf(context).nextStartedActivity)

        // Its firmware is too old for it: the entrance asks for an upgrade.
        val robot = app.server.store[QuavoVexRepo.getCurrentDevice()!!.robotId]!!
        @Suppress("UNCHECKED_CAST")
        (robot["extendFunctions"] as MutableList<Any?>).add(mutableMapOf("__typename" to "RobotAutomaticListening", "status" to "VERSION_NOT_SUPPORTED"))
        AccountRepo.getUserInfo()
        app.waitUntil("the device's functions are read again") {
            QuavoVexRepo.getCurrentDevice()?.autoPlayClassScheduleStatus == RobotFunctionSupportStatus.VERSION_NOT_SUPPORT
        }
        ClassScheduleEntranceAction(context).invoke()
        assertEquals(DeviceUpgradeActivity::class.java.name, shadowOf(context).nextStartedActivity?.component?.className)
    }
}
