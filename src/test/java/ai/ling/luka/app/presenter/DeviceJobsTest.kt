package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ChinesePointReadType
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.entity.ui.EnglishPointReadType
import ai.ling.luka.app.model.entity.ui.PointReadStatusAndType
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryBaseInfoModel
import ai.ling.luka.app.model.entity.ui.WifiBindRobot
import ai.ling.luka.app.db.entity.ImMsgEntity
import ai.ling.luka.app.model.repo.ImRecordRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.page.activity.InputWifiActivity
import ai.ling.luka.app.page.fragment.InputWifiFragment
import ai.ling.luka.app.presenter.contract.LanguageSelectView
import ai.ling.luka.app.presenter.contract.PointReadStatusView
import ai.ling.luka.app.presenter.contract.StoryPlaylistView
import ai.ling.luka.app.presenter.contract.WifiBindView
import ai.ling.luka.app.widget.ImChatView
import ai.ling.luka.app.provider.SkuResourceProviders
import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.settings.PreferenceStore
import device.DeviceStandIn
import device.NimDeviceLink
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device jobs of the settings and binding pages, through their presenters, against the device stand-in (NIM)
 * and the GraphQL server stand-in: Wi-Fi set-up by QR code, a setting sent to a switched-off device, the device
 * language, player control, the device's status, and a text sent from the chat page.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {

    @get:Rule
    val app = SignedInApp(device = true)

    private val events = CopyOnWriteArrayList<ResponseEvent<*>>()
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        events.add(event)
    }

    @Before
    fun listen() {
        EventBus.getDefault().register(this)
    }

    @After
    fun stopListening() {
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun deviceJoiningTheWifiOfTheQrCodeIsFoundByThePolling() {
        // A parent whose family has no device yet sets up a new Luka Baby.
        app.signIn("13800000003", "secret3")
        SkuResourceProviders.setupProviders(context, SkuModel.LUKABABY, true)
        // The phone is on Wi-Fi, and the page may read its location to list the networks.
        val connectivity = context.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val inputPage = Robolectric.buildActivity(InputWifiActivity::class.java).setup().get()
        app.waitUntil("the Wi-Fi form shows") { inputPage.supportFragmentManager.fragments.any { it is InputWifiFragment } }
        inputPage.supportFragmentManager.fragments.filterIsInstance<InputWifiFragment>().single()
            .setWifiCredentials("Home;Net", "pa:ss\\1")
        val qrCode = SkuResourceProviders.getDataProvider().wifiInfo

        val shown = CopyOnWriteArrayList<WifiBindRobot>()
        val view = object : WifiBindView {
            override fun showRobot(wifiBindRobot: WifiBindRobot) {
                shown.add(wifiBindRobot)
            }
            override fun showBindStart() {}
            override fun setProgress(progress: Int) {}
            override fun showBindSuccess() {}
            override fun showBindError(errorMsg: String) {}
            override fun showBindCancel() {}
        }
        val presenter = QrCodeWifiConnectPresenter(view)
        presenter.subscribe()
        presenter.showLoading()
        presenter.showContent()
        try {
            val device = DeviceStandIn(app.server, "520").apply { powerOn(NimDeviceLink()) }
            assertEquals(0, device.joinWifi(qrCode))
            assertEquals("Home;Net", device.wifiSsid)
            app.waitUntil("the polling sees the device") { shown.isNotEmpty() }
        } finally {
            presenter.detachView()
        }

        assertTrue(shown.single().hasChild)
        assertEquals("520", QuavoVexRepo.getCurrentDevice()?.robotId)
    }

    @Test
    fun settingSentToASwitchedOffDeviceFails() {
        val device = app.connectedDevice()
        device.powerOff()

        val shown = CopyOnWriteArrayList<Any?>()
        val view = object : PointReadStatusView {
            override fun showPointReadStatus(result: PointReadStatusAndType?) {
                shown.add(result)
            }
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val presenter = PointReadSwitchPresenter(view).apply { subscribe() }
        presenter.updateFingerReadSettings(
            PreferenceStore.instance.deviceAccid, PreferenceStore.robotId, true,
            EnglishPointReadType.ENGLISH, ChinesePointReadType.CHINESE_WORD_MODE
        )
        // The app waits ten seconds for the device's receipt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        app.waitUntil("the page hears of the failure") { shown.isNotEmpty() }
        presenter.unsubscribe()

        assertEquals(listOf<Any?>(null), shown)
        assertFalse(device.fingerReading)
        assertTrue(events.none { it.eventType == EventType.UPDATE_FINGER_READ_STATUS_AND_READ_MODE })
    }

    @Test
    fun languageChosenOnItsPageIsTheDevicesAndTheServers() {
        val device = app.connectedDevice()

        val languages = CopyOnWriteArrayList<DeviceLang>()
        val done = CopyOnWriteArrayList<Boolean>()
        val view = object : LanguageSelectView {
            override fun showLanguages(langs: List<DeviceLang>) {
                languages.addAll(langs)
            }
            override fun showHint(showHint: Boolean) {
                done.add(showHint)
            }
            override fun showLoading() {
                done.add(false)
            }
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val presenter = DeviceGeneralSettingPresenter(view).apply { subscribe() }
        presenter.loadFamilyMembers()
        presenter.changeLang(languages.single { it.locale == "en_US" })
        app.waitUntil("the language is changed") { done.isNotEmpty() }
        presenter.unsubscribe()

        assertEquals(listOf(true), done)
        assertEquals("en_US", device.locale)
        assertEquals("en_US", RobotManager.robotInfoObserver.lang.value?.locale)
        assertEquals("en_US", synchronized(app.server) { (app.server.store["500"]!!["currentLanguage"] as Map<*, *>)["locale"] })
    }

    @Test
    fun pauseAndNextShowInThePlayerState() {
        val device = app.connectedDevice()
        val view = object : StoryPlaylistView {
            override fun showStoryEmpty() {}
            override fun playStoryInAlbum(story: Story, album: StoryAlbum?) {}
            override fun showStoryBaseList(ids: ArrayList<StoryBaseInfoModel>) {}
            override fun showRobotStatus(state: RobotStatus) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
            override fun onResume2() {}
            override fun onPause2() {}
            override fun onStop2() {}
        }
        val presenter = StoryPlayerControlPresenter(context, view, PlayWithDeviceViewModel(context))
        val results = CopyOnWriteArrayList<Boolean>()
        fun playing() = RobotManager.robotPlayerObserver.playingStory.value?.peekContent

        presenter.playStory(Story("303").apply {
            storyName = "The Moon Boat"
            albumId = "320"
            audioUrl = "http://127.0.0.1/luka/audio/track3.mp3"
        }) { ok, _ -> results.add(ok) }
        app.waitUntil("the story plays") { results.size == 1 }
        presenter.pause { ok, _ -> results.add(ok) }
        app.waitUntil("the device pauses") { results.size == 2 }
        assertEquals("paused", playing()?.playStatus)
        assertEquals("paused", device.playStatus)

        presenter.playNextOrPrevious(true) { ok, _ -> results.add(ok) }
        app.waitUntil("the device plays the next story") { results.size == 3 }

        assertEquals(listOf(true, true, true), results)
        assertEquals("305", playing()?.id)
        assertEquals("playing", playing()?.playStatus)
    }

    @Test
    fun statusQueryBringsBatteryAndVolume() {
        val device = app.connectedDevice()
        // The device's battery drains and its volume is turned up on the device itself, which tells no one.
        device.batteryLevel = 35
        device.volume = 65

        RobotManager.queryRobotStatus(PreferenceStore.getDeviceAccid())
        app.waitUntil("the status arrives") { RobotManager.robotInfoObserver.baseInfo.value?.batteryLevel == 35 }

        val info = RobotManager.robotInfoObserver.baseInfo.value!!
        assertEquals(65, info.volume)
        assertEquals(100, info.maxVolume)
    }

    @Test
    fun textTypedOnTheChatPageReachesTheDevice() {
        app.connectedDevice()
        // The start asks where the phone is (the chat page's bar is for the region it is in).
        SignRepo.getDefaultCountry()
        app.waitUntil("the region is known") { PreferenceStore.currentRegion == "CN" }
        val input = views(ImChatView(context)).filterIsInstance<EditText>().single()
        assertEquals(View.VISIBLE, (input.parent.parent as View).visibility)
        input.setText("Good night, Luka")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        var records: List<ImMsgEntity> = emptyList()
        app.waitUntil("the device answers") {
            ImRecordRepo.getAllRecordList { records = it }
            records.any { it.message == "Good night, Luka" && it.status == ImMsgEntity.STATUS.SUCCESS.status }
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
