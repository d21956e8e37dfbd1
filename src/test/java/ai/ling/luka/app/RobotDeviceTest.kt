/*
 * Runs two end-to-end checks on the `SignedInApp` rule with a device attached. The first drives a
 * setting through its view model. The second repoints the parent's current robot in the server's
 * store and links the device and the app over a local MQTT broker. It then pushes a story through
 * the presenter. Each test polls `app.waitUntil` until an answer arrives, and only then asserts.
 */
package ai.ling.luka.app

import account.UserMqtt
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.SignedInApp
import ai.ling.luka.app.presenter.SwitchSettingViewModel
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.presenter.contract.RobotControlView
import app.settings.PreferenceStore
import device.MosquittoBroker
import device.MqttDeviceLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app (PbrApplication) against the device stand-in, signed in as a parent of the server stand-in: a setting changed through
 * its page's view model comes back as the device's answer (NIM), and a story pushed from the app shows as what
 * the device plays (MQTT, a mini).
 */
@RunWith(RobolectricTestRunner::class)
class RobotDeviceTest {

    @get:Rule
    val app = SignedInApp(device = true)

    @Test
    fun childLockSetOnItsPageIsTheDevicesAnswer() {
        val device = app.connectedDevice()

        val viewModel = SwitchSettingViewModel()
        viewModel.setListeningOn(true)
        // `result` stays null until the device has answered, so any non-null value ends the wait.
        app.waitUntil("the device answers the child lock") { viewModel.result.value != null }

        assertEquals(RobotNormalSendMessageResult.Success, viewModel.result.value)
        // Both sides are checked: the device's own state and what the app's robot observer was
        // told about it.
        assertTrue(device.childLock)
        assertEquals(true, RobotManager.robotInfoObserver.baseInfo.value?.isChildLockOpen)
    }

    @Test
    fun storyPushedFromTheAppShowsAsPlaying() {
        // The broker is handed to the rule, and its URL is shared by the device link and the app's
        // MQTT setting below.
        val url = MosquittoBroker().also { app.broker = it }.start()
        // The family's mini (an MQTT model) is the parent's current device.
        synchronized(app.server) {
            // The store holds untyped maps, so the member entry is cast in order to set
            // `currentRobot` on the first member of entry "3".
            @Suppress("UNCHECKED_CAST")
            ((app.server.store["3"]!!["members"] as List<*>).first() as MutableMap<String, Any?>)["currentRobot"] = "@510"
        }
        // The lambda points the app's MQTT setting at the same URL and topic prefix as the device
        // link, so both ends meet on the broker.
        val device = app.connectedDevice(MqttDeviceLink(url, "luka/p2p/")) {
            // The app's MQTT setting points at the local broker.
            PreferenceStore.setUserMqttConfig(UserMqtt(url, "luka/p2p/", "user1-phone", "user1", "secret1"))
        }

        // The presenter may report from another thread while `waitUntil` reads this list, so it is
        // a copy-on-write list.
        val results = CopyOnWriteArrayList<RobotPlayerSendMessageResult>()
        val view = object : RobotControlView {
            override fun getTitle() = "Bedtime Stories"
            override fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) {
                results.add(result)
            }
            override fun isRobotBusy() = true
            override fun onNoRobot() {}
            override fun onNotLoggedIn() {}
            override fun onNoChild() {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val story = Story("303").apply {
            storyName = "The Moon Boat"
            albumId = "320"
            audioUrl = "http://127.0.0.1/media/audio/track3.mp3"
        }
        PlayWithDevicePresenter(view).playWithDevice(story, PlayListSource.Album, "", false, false)
        app.waitUntil("the device takes the story") { results.isNotEmpty() }

        // Exactly one `Success` is expected, so a duplicate or failed push fails the test.
        assertEquals(listOf(RobotPlayerSendMessageResult.Success), results)
        // The device's entry at its current playlist index must be story 303.
        assertEquals("303", device.playlist[device.index].id)
        val playing = RobotManager.robotPlayerObserver.playingStory.value?.peekContent
        assertEquals("303", playing?.id)
        assertEquals("playing", playing?.playStatus)
    }
}
