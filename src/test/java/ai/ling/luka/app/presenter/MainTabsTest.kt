package ai.ling.luka.app.presenter

import ai.ling.luka.app.page.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main page's tabs (AppTabEventViewModel, as MainActivity starts it): each tab gets the server's event, with its own icon. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun everyTabGetsItsEvent() {
        val viewModel = AppTabEventViewModel(RuntimeEnvironment.getApplication())
        viewModel.fetchTabEvent()
        val events = app.await("the tab events", viewModel.tabEvents) { true }
        assertEquals(
            listOf(MainActivity.HomeTabEnum.Home, MainActivity.HomeTabEnum.Book, MainActivity.HomeTabEnum.Listen, MainActivity.HomeTabEnum.VIP, MainActivity.HomeTabEnum.Family),
            events.map { it.tabType }
        )
        assertEquals(
            listOf("tab_app.png", "tab_picture_book.png", "tab_story.png", "tab_vip.png", "tab_family_loop.png"),
            events.map { it.icon.substringAfterLast('/') }
        )
    }
}
