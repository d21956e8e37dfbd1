/*
 * Checks the main page's tabs and home shortcuts. The tab view model fetches its events, and each
 * tab must get its event in tab order with its own icon file. Then the main activity is opened,
 * and each shortcut is tapped in turn. Each tap must start its page, checked through the
 * started-activity queue.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.page.activity.ClassScheduleSquareActivity
import ai.ling.luka.app.page.activity.DeviceControlActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.activity.MicroChatActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main page's tabs (AppTabEventViewModel, as MainActivity starts it): each tab gets the server's event, with its own icon. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun everyTabGetsItsEvent() {
        val viewModel = AppTabEventViewModel(RuntimeEnvironment.getApplication())
        viewModel.fetchTabEvent()
        // `{ true }` takes the first list of events delivered.
        val events = app.await("the tab events", viewModel.tabEvents) { true }
        assertEquals(
            listOf(MainActivity.HomeTabEnum.Home, MainActivity.HomeTabEnum.Book, MainActivity.HomeTabEnum.Listen, MainActivity.HomeTabEnum.VIP, MainActivity.HomeTabEnum.Family),
            events.map { it.tabType }
        )
        // Only the icon's file name is compared, so the rest of the path does not matter.
        assertEquals(
            listOf("tab_app.png", "tab_picture_book.png", "tab_story.png", "tab_vip.png", "tab_family_loop.png"),
            events.map { it.icon.substringAfterLast('/') }
        )
    }

    /** The home tab's shortcuts (FeedTemplateAFCView, FunctionalAreaClickHandler): each opens its page. */
    @Test
    fun homeShortcutsOpenTheirPages() {
        val main = openPage(MainActivity::class.java)
        // "Chat" is used as the sign that the shortcut area has rendered.
        app.waitUntil("the shortcuts show") { main.window.decorView.shows("Chat") }
        val pages = listOf(
            "Device control" to DeviceControlActivity::class.java, "My books" to UserGenerateDalteNixListActivity::class.java,
            "Schedules" to ClassScheduleSquareActivity::class.java, "Chat" to MicroChatActivity::class.java
        )
        for ((shortcut, page) in pages) {
            // Intents queued before this tap are drained, so the check below sees only the one
            // this tap started.
            while (shadowOf(main).nextStartedActivity != null) continue
            main.tap(shortcut)
            // A tap that starts nothing gives null here and fails against the expected class name.
            assertEquals(page.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }
}
