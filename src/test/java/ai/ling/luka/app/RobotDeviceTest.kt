package ai.ling.luka.app

import account.UserMqtt
import ai.ling.lib.im.channel.Status
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.manager.robot.connectMessenger
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.SignPresenter2
import ai.ling.luka.app.presenter.SwitchSettingViewModel
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.messenger.MessageManager
import android.os.Looper
import app.settings.PreferenceStore
import device.DeviceStandIn
import device.MosquittoBroker
import device.MqttDeviceLink
import device.NimDeviceLink
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.GraphQLServerStandIn
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app (PbrApplication) against the device stand-in, signed in as a parent of the server stand-in: a setting changed through
 * its page's view model comes back as the device's answer (NIM), and a story pushed from the app shows as what
 * the device plays (MQTT, a mini).
 */
@RunWith(RobolectricTestRunner::class)
class RobotDeviceTest {

    private val server = GraphQLServerStandIn()
    private var broker: MosquittoBroker? = null
    private val events = CopyOnWriteArrayList<ResponseEvent<*>>()

    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        events.add(event)
    }

    @Before
    fun start() {
        SharedPreferencesManager.putString2("endpoint", server.start())
        ApolloClientManager.baseUrl = SharedPreferencesManager.getString2("endpoint", "")
        EventBus.getDefault().register(this)
        SDKInitManager.instance.initSdk()
        // A messenger left connected by an earlier test in this process goes off first.
        MessageManager.disconnect()
        waitUntil("the messenger is off") { MessageManager.statusLiveData.value != Status.Connected }
    }

    @After
    fun stop() {
        // An MQTT client reports its end only when it loses the broker.
        val mqttBroker = broker
        if (mqttBroker != null) mqttBroker.stop() else MessageManager.disconnect()
        waitUntil("the messenger is off") { MessageManager.statusLiveData.value != Status.Connected }
        EventBus.getDefault().unregister(this)
        // The app's settings outlive this test's Application: the next test starts signed out.
        PreferenceStore.clearAllSession()
        PreferenceStore.clearUserInfo()
        server.stop()
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting until $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn() {
        val presenter = SignPresenter2(null).apply { registerEventBus() }
        presenter.bindPhone("CN", "13800000001", "secret1")
        waitUntil("signed in") { PreferenceStore.isLoggedIn() }
        presenter.unregisterEventBus()
        AccountRepo.getUserInfo()
        waitUntil("the user's info is read") { events.any { it.eventType == EventType.GET_USER_INFO } }
    }

    private fun connect() {
        RobotManager.connectMessenger()
        waitUntil("the device answers") { RobotManager.robotStatus.value == RobotStatus.Online }
    }

    @Test
    fun childLockSetOnItsPageIsTheDevicesAnswer() {
        val device = DeviceStandIn.ofUser(server, "1")!!.apply { powerOn(NimDeviceLink()) }
        signIn()
        connect()

        val viewModel = SwitchSettingViewModel()
        viewModel.setListeningOn(true)
        waitUntil("the device answers the child lock") { viewModel.result.value != null }

        assertEquals(RobotNormalSendMessageResult.Success, viewModel.result.value)
        assertTrue(device.childLock)
        assertEquals(true, RobotManager.robotInfoObserver.baseInfo.value?.isChildLockOpen)
    }

    @Test
    fun storyPushedFromTheAppShowsAsPlaying() {
        val url = MosquittoBroker().also { broker = it }.start()
        // The family's mini (an MQTT model) is the parent's current device.
        synchronized(server) {
            @Suppress("UNCHECKED_CAST")
            ((server.store["3"]!!["members"] as List<*>).first() as MutableMap<String, Any?>)["currentRobot"] = "@510"
        }
        val device = DeviceStandIn.ofUser(server, "1")!!.apply { powerOn(MqttDeviceLink(url, "luka/p2p/")) }
        signIn()
        // The app's MQTT setting points at the local broker.
        PreferenceStore.setUserMqttConfig(UserMqtt(url, "luka/p2p/", "user1-phone", "user1", "secret1"))
        connect()

        val results = CopyOnWriteArrayList<RobotPlayerSendMessageResult>()
        val view = object : RobotControlView {
            override fun getTitle() = "Bedtime Stories"
            override fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) {
                results.add(result)
            }
            override fun isRobotBusy() = true
            override fun onResume2() {}
            override fun onPause2() {}
            override fun onStop2() {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val story = Story("303").apply {
            storyName = "The Moon Boat"
            albumId = "320"
            audioUrl = "http://127.0.0.1/luka/audio/track3.mp3"
        }
        PlayWithDevicePresenter(view).playWithDevice(story, PlayListSource.Album, "", false, false)
        waitUntil("the device takes the story") { results.isNotEmpty() }

        assertEquals(listOf(RobotPlayerSendMessageResult.Success), results)
        assertEquals("303", device.playlist[device.index].id)
        val playing = RobotManager.robotPlayerObserver.playingStory.value?.peekContent
        assertEquals("303", playing?.id)
        assertEquals("playing", playing?.playStatus)
    }
}
