/*
 * Checks what web pages get from the app through its JS bridge. open starts a web page activity
 * and returns its WebViewFragment. post hands a message to the fragment's jsBridge as the page
 * would, then reads the answer from the last JavaScript the shadow WebView evaluated. The device
 * returned by SignedInApp.connectedDevice shows what reached the robot. The server's store is read
 * under its lock to see what a call changed.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.page.activity.CloudDiskActivity
import ai.ling.luka.app.page.activity.RankingListActivity
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.unit.webview.WebViewFragment
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.settings.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * Web pages: what a page asks of the app through its JS bridge (window.LukaJsBridge.postMessage), as the app opens
 * the page, against the device stand-in (NIM) and the GraphQL server stand-in; the bridge answers the page's
 * callback id (window.LukaJsBridge.onCallBack).
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /**
     * With device set, the rule starts the SDKs and stops the messenger but signs no one in; each
     * test that needs a parent calls connectedDevice, which signs in.
     */
    @get:Rule
    val app = SignedInApp(device = true)

    private fun open(page: Class<out FragmentActivity>, domain: String): WebViewFragment {
        goOnline()
        val intent = Intent(RuntimeEnvironment.getApplication(), page)
            .putExtra("key_url", "http://127.0.0.1/page.html").putExtra("key_domain", domain)
        val activity = Robolectric.buildActivity(page, intent).setup().get()
        // The fragment may appear after setup, so the test waits for it; single() then fails if
        // there is more than one.
        app.waitUntil("the page shows") { activity.supportFragmentManager.fragments.any { it is WebViewFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
    }

    /** The page calls [name] with [data]; returns what the bridge answers to its callback id, once it answers. */
    private fun WebViewFragment.post(name: String, data: String, callbackId: String, then: () -> Unit = {}): String {
        val webView = shadowOf(currentWebView())
        jsBridge.postMessage(name, data, callbackId)
        // A condition of true runs the main looper just once, which lets the posted message be
        // handled before then() taps its dialog.
        app.waitUntil("$name is handled") { true }
        then()
        // Only the last evaluated script is checked, so the answer must be the latest JavaScript
        // run; the returned text is whatever follows the quoted callback id and a comma.
        app.waitUntil("$name is answered") { webView.lastEvaluatedJavascript.orEmpty().contains("\"$callbackId\"") }
        return webView.lastEvaluatedJavascript.substringAfter("\"$callbackId\", ")
    }

    /**
     * A getter, so each use finds the dialog shown most recently rather than one fixed when the
     * test began.
     */
    private val dialog get() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun cloudDiskSongSheetPlaysOnTheRobotAndThePhoneAndCollects() {
        val device = app.connectedDevice()
        // Every media source reports 60 seconds with no preparation delay, so the phone's player
        // can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val page = open(CloudDiskActivity::class.java, "CLOUD_DISK_EVENT")
        val song = """{"id":"303","url":"http://127.0.0.1/media/audio/303.mp3","name":"The Moon Boat"}"""

        val onRobot = page.post("showCloudDiskSongOptions", song, "1") { dialog.tap("Play on Luka") }
        assertEquals(listOf("303", "story", "playing"), listOf(device.playlist[device.index].id, device.mode, device.playStatus))
        // The answer is JSON embedded in a JavaScript string, so its quotes arrive escaped as
        // backslash-quote.
        assertTrue(onRobot, onRobot.contains("\\\"result\\\":0"))

        dialog.tap("Play on phone")
        app.waitUntil("the phone plays") { AudioMediaManagerSingleton.isPlaying() }

        val collected = page.post("showCloudDiskSongOptions", song, "2") { dialog.tap("Favorite") }
        assertTrue(collected, collected.contains("\\\"result\\\":0"))
        // The favorites sit under key 2 in the server's store; each is a reference that deref
        // resolves to its record.
        val favourites = synchronized(app.server) { app.server.store["2"]!!["favorites"] as List<*> }
        assertTrue(favourites.any { (app.server.store.deref(it) as Map<*, *>)["track"] == "@303" })
    }

    @Test
    fun pushedStoryPlaysOnTheRobotAsAStory() {
        val device = app.connectedDevice()
        // The plain web page is opened with an empty domain extra.
        val page = open(WebViewActivity::class.java, "")
        val answer = page.post("pushStory", """{"id":"303","url":"http://127.0.0.1/media/audio/303.mp3","name":"The Moon Boat"}""", "1")
        assertEquals(listOf("303", "story", "playing"), listOf(device.playlist[device.index].id, device.mode, device.playStatus))
        assertTrue(answer, answer.contains("\\\"result\\\":0"))
    }

    @Test
    fun userInfoNamesTheChildAndTheRobot() {
        val device = app.connectedDevice()
        val answer = open(WebViewActivity::class.java, "").post("getUserInfo", "{}", "1")
        // The robot's udid is read from the server, so the answer is checked against the server's
        // own record.
        val robot = synchronized(app.server) { app.server.store[device.robotId]!!["udid"] }
        assertTrue(answer, answer.contains("\\\"child_id\\\":\\\"2\\\"") && answer.contains("\\\"device_udid\\\":\\\"$robot\\\""))
    }

    @Test
    fun rankingPageJoinsAndLeaves() {
        app.connectedDevice()
        // The parent signed in with a number of China, where the ranking page offers its menu.
        PreferenceStore.setUserCountry("CN")
        val page = open(RankingListActivity::class.java, "")
        // Read under the server's lock at each call, after the page has acted.
        val joined = { synchronized(app.server) { app.server.store["2"]!!["isJoinRanking"] } }
        // The same menu is used twice, join then leave, each time with its confirm button and the
        // state expected afterwards.
        for ((item, confirm, state) in listOf(Triple("Join the ranking", "Join", true), Triple("Leave the ranking", "Leave", false))) {
            page.jsBridge.postMessage("showRankingRule", "{}", "1")
            app.waitUntil("the menu shows") { true }
            dialog.tap(item)
            app.waitUntil("the dialog shows") { true }
            dialog.tap(confirm)
            app.waitUntil("the page tells the child's ranking is $state") { PreferenceStore.isChildJoinedRankingList() == state }
            assertEquals(state, joined())
        }
    }

    @Test
    fun linkCopiedFromTheShareMenuIsToldOnceEachTime() {
        // This test never calls connectedDevice, so it runs with nobody signed in; only the
        // country is set, so that the menu is offered.
        PreferenceStore.setUserCountry("CN")
        val page = open(RankingListActivity::class.java, "")
        // Each round records the total toast count after one copy, so 1 then 2 means exactly one
        // toast per copy.
        val told = (1..2).map {
            page.jsBridge.postMessage("shareDialog", """{"url":"http://127.0.0.1/ranking.html"}""", "$it")
            app.waitUntil("the share menu shows") { true }
            dialog.tap("Copy link")
            app.waitUntil("the link is copied") { true }
            ShadowToast.shownToastCount()
        }
        assertEquals(listOf(1, 2), told)
    }
}
