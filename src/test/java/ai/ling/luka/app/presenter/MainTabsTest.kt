package ai.ling.luka.app.presenter

import ai.ling.luka.app.page.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main page's tabs (AppTabEventViewModel, as MainActivity starts it): each tab gets the server's event. */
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
    }
}
