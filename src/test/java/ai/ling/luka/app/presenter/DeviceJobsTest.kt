package ai.ling.luka.app.presenter

import ai.ling.lib.im.channel.Status
import ai.ling.luka.app.R
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.manager.robot.connectMessenger
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ChinesePointReadType
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.entity.ui.EnglishPointReadType
import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.model.entity.ui.PointReadStatusAndType
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryBaseInfoModel
import ai.ling.luka.app.model.entity.ui.WifiBindRobot
import ai.ling.luka.app.db.entity.ImMsgEntity
import ai.ling.luka.app.model.repo.ImRecordRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.page.activity.BluetoothNetworkingActivity
import ai.ling.luka.app.page.activity.BluetoothPairingActivity
import ai.ling.luka.app.page.activity.ConnectGuideActivity
import ai.ling.luka.app.page.activity.DeviceControlActivity
import ai.ling.luka.app.page.activity.DeviceLightSettingActivity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.page.activity.EyesSettingActivity
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.page.activity.InputWifiActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.activity.NightModeActivity
import ai.ling.luka.app.page.activity.PointReadSwitchActivity
import ai.ling.luka.app.page.activity.SinVoiceNetworkingActivity
import ai.ling.luka.app.page.fragment.InputWifiFragment
import ai.ling.luka.app.presenter.contract.LanguageSelectView
import ai.ling.luka.app.presenter.contract.PointReadStatusView
import ai.ling.luka.app.presenter.contract.StoryPlaylistView
import ai.ling.luka.app.presenter.contract.WifiBindView
import ai.ling.luka.app.widget.ImChatView
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.dialog.SingleWheelDialog
import ai.ling.luka.app.view.item.WheelSelectorSettingButton
import ai.ling.luka.app.widget.item.DeviceLightSettingView
import ai.ling.luka.app.widget.item.SettingItemView
import ai.ling.luka.app.widget.item.WifiItemView
import ai.ling.luka.app.widget.nightmode.CirclePicker
import ai.ling.messenger.MessageManager
import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.wifi.ScanResult
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.settings.PreferenceStore
import com.jieli.bluetooth.impl.JL_BluetoothManager
import device.DeviceStandIn
import device.NimDeviceLink
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device jobs of the settings and binding pages, through their presenters, against the device stand-in (NIM)
 * and the GraphQL server stand-in: Wi-Fi set-up by QR code, Bluetooth (JieLi SDK stand-in) and sound, the light, night
 * mode (its range dragged back on the ring), eye care and point reading pages (a wheel tapped twice quickly), a setting
 * sent to a switched-off device, the device language, player control,
 * the device's status, the child-security alarm's setting as the app starts it, and a text sent from the chat page.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {

    /**
     * Built with device = true and used by every test for its server, waitUntil, signIn and
     * connectedDevice, so no test builds its own app state.
     */
    @get:Rule
    val app = SignedInApp(device = true)

    /**
     * Filled by onResponse from whatever thread posts the event. A copy-on-write list lets those
     * adds and the test thread's reads run without locking. Only the switched-off-device test
     * reads it.
     */
    private val events = CopyOnWriteArrayList<ResponseEvent<*>>()
    /**
     * EventBus posts a SubscriberExceptionEvent when a subscriber method throws, so this list
     * gathers exceptions that would otherwise only be logged. The three-saves night-mode test
     * asserts it stays empty.
     */
    private val failures = CopyOnWriteArrayList<Throwable>()
    /**
     * This is a getter rather than a stored value, so each use reads the application Robolectric
     * set up for the running test.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    /**
     * With no thread mode given, this runs on the posting thread.
     */
    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        events.add(event)
    }

    @Subscribe
    fun onFailure(event: SubscriberExceptionEvent) {
        failures.add(event.throwable)
    }

    @Before
    fun listen() {
        // Registering before each test and unregistering after it keeps each test's lists limited
        // to the events of that test.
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
        // The SSID's ';' and the password's ':' and backslash are characters that a delimited
        // payload has to escape. The wifiSsid assertion below checks that the device still gets
        // the name back whole.
        enterWifi(Intent(context, InputWifiActivity::class.java), "Home;Net", "pa:ss\\1")
        // This is read only after the form is filled, because it is the content the device is
        // handed as if scanned from the QR code.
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
        // The presenter is subscribed and its loading and content calls are made before the device
        // exists, so it is already polling when the device joins.
        val presenter = QrCodeWifiConnectPresenter(view)
        presenter.subscribe()
        presenter.showLoading()
        presenter.showContent()
        try {
            // The device is powered on with a fresh NIM link before it joins, so the server can
            // learn of it.
            val device = DeviceStandIn(app.server, "520").apply { powerOn(NimDeviceLink()) }
            // A return value of 0 is the expected result of the join.
            assertEquals(0, device.joinWifi(qrCode))
            assertEquals("Home;Net", device.wifiSsid)
            // This waits for the presenter's showRobot and not for a server flag, so it checks the
            // polling path itself.
            app.waitUntil("the polling sees the device") { shown.isNotEmpty() }
        } finally {
            // The view is detached in finally, so the presenter stops reporting to it even if the
            // wait or an assertion throws.
            presenter.detachView()
        }

        // single() also checks that the robot was reported exactly once across the polls.
        assertTrue(shown.single().hasChild)
        assertEquals("520", QuavoVexRepo.getCurrentDevice()?.robotId)
    }

    /** The phone is on Wi-Fi, and the pages may read its location (to list the networks). */
    private fun phoneOnWifi() {
        goOnline()
        // Both fine and coarse location are granted because the pages need location to list the
        // networks.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The user enters a network on the Wi-Fi page. */
    private fun enterWifi(intent: Intent, ssid: String, password: String) {
        phoneOnWifi()
        val inputPage = Robolectric.buildActivity(InputWifiActivity::class.java, intent).setup().get()
        // The form fragment is added after setup returns, so the test waits for it. single() on
        // the next line fails if the page holds two forms.
        app.waitUntil("the Wi-Fi form shows") { inputPage.supportFragmentManager.fragments.any { it is InputWifiFragment } }
        inputPage.supportFragmentManager.fragments.filterIsInstance<InputWifiFragment>().single().setWifiCredentials(ssid, password)
    }

    /** The page that the app starts next, once it is started. */
    private fun <T : Activity> started(page: Class<T>): Intent {
        var intent: Intent? = null
        app.waitUntil("${page.simpleName} starts") {
            // Each read of nextStartedActivity removes one intent, and the sequence ends at the
            // first null. Intents queued before the match are consumed and lost. For example,
            // after started(InputWifiActivity), a later started call for an earlier page would not
            // find it.
            intent = generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.component?.className == page.name }
            intent != null
        }
        // This cannot be null here, because waitUntil returns only once the predicate has seen an
        // intent.
        return intent!!
    }


    /** Taps the text in the dialog shown or on the page. */
    private fun tap(page: Activity, text: String) {
        // The looper is idled first so a dialog or layout that is still pending is showing before
        // the search.
        shadowOf(Looper.getMainLooper()).idle()
        // A showing dialog is searched instead of the page, so texts behind a dialog cannot be
        // tapped by mistake.
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: page.window.decorView
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        // The walk climbs from the matched text to the first ancestor with a click listener,
        // because rows often put the listener on a parent. If no ancestor has one, the walk ends
        // in an exception instead of a silent miss.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // The looper is idled again so the click's effects, such as a started page or a dialog,
        // exist when the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bluetoothSetUpBindsTheRobotAndOpensTheMainScreen() {
        // A parent whose family has no device yet sets up a Luka Box over Bluetooth; the app hears the box over IM.
        app.signIn("13800000003", "secret3")
        // The messenger is connected and the test waits for Connected before the box exists, so
        // the app can hear the box's IM messages once it joins.
        RobotManager.connectMessenger()
        app.waitUntil("the messenger is on") { MessageManager.statusLiveData.value == Status.Connected }
        SkuResourceProviders.setupProviders(context, SkuModel.LUKABOX, true)
        val device = DeviceStandIn(app.server, "530").apply { powerOn(NimDeviceLink()) }
        // The box is in Bluetooth range and joins the Wi-Fi it is sent: "JW", 32 + the name's length, the temporary id, name, password.
        val box = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(box).setName("LukaBox-0530")
        JL_BluetoothManager.getInstance(context).addDevice(box) { data ->
            val tid = SkuResourceProviders.getDataProvider().tempUserId
            // For the name "Home", 32 + 4 gives the character with code 36. The temporary id, name
            // and password follow with no separators.
            assertEquals("JW${(32 + 4).toChar()}${tid}Homepass1", String(data))
            device.joinWifi("Home", "pass1", tid = tid, bluetooth = true)
            "{}".toByteArray()
        }
        phoneOnWifi()
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)

        // The page allows three scans in 31 s of the phone's uptime, which starts at 0 here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32))
        val pairing = Robolectric.buildActivity(BluetoothPairingActivity::class.java).setup().get()
        // ShadowView.innerText joins all texts under the decor view, so the box name is found
        // wherever the list shows it.
        app.waitUntil("the box is found") { (pairing.window.decorView as ViewGroup).let { v -> ShadowView.innerText(v).contains("LukaBox-0530") } }
        tap(pairing, "LukaBox-0530")
        // The intent that the pairing tap started is reused, so the Wi-Fi form is built with
        // whatever extras the pairing page put in it.
        enterWifi(started(InputWifiActivity::class.java), "Home", "pass1")
        // This page is built from the intent the Wi-Fi form started, and the page's own work leads
        // to MainActivity.
        Robolectric.buildActivity(BluetoothNetworkingActivity::class.java, started(BluetoothNetworkingActivity::class.java)).setup()

        // The default of 0 means that a missing extra fails the check, just as a wrong tab does.
        assertEquals(1, started(MainActivity::class.java).getIntExtra("key_select_home_tab", 0))
        assertEquals("Home", device.wifiSsid)
        assertEquals("530", QuavoVexRepo.getCurrentDevice()?.robotId)
    }

    @Test
    fun soundSetUpBindsTheRobotAndOpensTheMainScreen() {
        // A parent whose family has no device yet sets up a Luka Jfly, which offers sound and Bluetooth: sound is chosen.
        app.signIn("13800000003", "secret3")
        SkuResourceProviders.setupProviders(context, SkuModel.LUKAJFLY, true)
        phoneOnWifi()
        // The extra opens the guide in its mode-choosing form, where sound and Bluetooth are both
        // offered.
        val guide = Robolectric.buildActivity(ConnectGuideActivity::class.java,
            Intent(context, ConnectGuideActivity::class.java).putExtra("key_choose_networking_mode", true)).setup().get()
        tap(guide, context.getString(R.string.voice_network_title))
        assertEquals(NetworkingMode.SIN_VOICE, SkuResourceProviders.getResourceProvider().networkingMode)
        // Choosing sound starts another guide page. This call only takes that intent off the
        // queue, so later started calls look past it.
        started(ConnectGuideActivity::class.java)
        enterWifi(Intent(context, InputWifiActivity::class.java), "Home", "pass1")
        // The warning before the sound plays.
        app.waitUntil("the warning shows") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // tap searches the showing dialog first, so this confirms the warning and not a text on
        // the guide page.
        tap(guide, context.getString(R.string.app_I_know))
        // The sound lasts a minute (Robolectric's player knows no media by itself).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        Robolectric.buildActivity(SinVoiceNetworkingActivity::class.java, started(SinVoiceNetworkingActivity::class.java)).setup()
        // The Jfly hears the Wi-Fi details and the temporary id in the sound.
        val device = DeviceStandIn(app.server, "580").apply { powerOn(NimDeviceLink()) }
        // The temporary id comes from the same provider the app encoded into the sound, so the
        // server can match the join to this user.
        assertEquals(0, device.joinWifi("Home", "pass1", tid = SkuResourceProviders.getDataProvider().tempUserId))

        assertEquals(1, started(MainActivity::class.java).getIntExtra("key_select_home_tab", 0))
        assertEquals("580", QuavoVexRepo.getCurrentDevice()?.robotId)
    }

    @Test
    fun robotRestartedOnItsNewVersionShowsItOnTheUpgradePage() {
        val device = app.connectedDevice()
        phoneOnWifi()
        val page = Robolectric.buildActivity(DeviceUpgradeActivity::class.java).setup().get()
        app.waitUntil("the version is shown") { "rom-3.0" in page.texts() }
        // The robot installs its new system and starts again.
        synchronized(app.server) { (app.server.store[PreferenceStore.robotId]!!["version"] as MutableMap<Any?, Any?>)["romVersionName"] = "rom-3.1" }
        // Only a restart is simulated, so the page must learn of the new version again from the
        // server.
        device.powerOn()
        app.waitUntil("the new version is shown") { "rom-3.1" in page.texts() }
    }

    @Test
    fun networkRowOfTheWifiPageShowsItsSignal() {
        val row = WifiItemView(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The row is bound to a strong network of -40 dBm on 2437 MHz.
        row.bind(ScanResult().apply { SSID = "Home"; level = -40; frequency = 2437 })
        // The row's last ImageView is expected to be visible for this network.
        assertEquals(View.VISIBLE, views(row).filterIsInstance<ImageView>().last().visibility)
    }

    @Test
    fun lightTimerSetOnItsPageReachesTheRobot() {
        val device = app.connectedDevice()
        phoneOnWifi()
        val page = Robolectric.buildActivity(DeviceLightSettingActivity::class.java).setup().get()
        views(page.window.decorView).filterIsInstance<DeviceLightSettingView>()
            .single { it.title == context.getString(R.string.notification_text_auto_turn_off) }.rightImgClick()
        // Leaving the page is what sends the setting, so the wait below comes after the back
        // press.
        page.onBackPressed()
        app.waitUntil("the robot answers") { ShadowToast.getLatestToast() != null }

        // The robot keeps its brightness and goes dark from 20:00 to 24:00, as the page shows.
        assertEquals(context.getString(R.string.success_on_link_off_light, "20:00"), ShadowToast.getTextOfLatestToast())
        assertTrue(device.lightOn && device.lightAutoTurnOff)
        // Brightness 60, with off at 20:00 and on at 24:00, is what the page shows by default.
        assertEquals(listOf(60, "20:00", "24:00"), listOf(device.lightBrightness, device.lightTurnOffTime, device.lightTurnOnTime))
    }

    @Test
    fun nightModeTurnedOnShowsOnTheControlPage() {
        val device = app.connectedDevice()
        phoneOnWifi()
        // The control page is built first, so it is alive and observing while night mode changes.
        // The final check reads its text.
        val control = Robolectric.buildActivity(DeviceControlActivity::class.java).setup().get()
        val page = Robolectric.buildActivity(NightModeActivity::class.java).setup().get()
        // This row's switch turns night mode on, and a confirmation dialog follows.
        views(page.window.decorView).filterIsInstance<SettingItemView>().first { it.title == context.getString(R.string.lingai_pack_111) }.rightImgClick()
        tap(page, context.getString(R.string.dialog_ok))
        // The user leaves by the system back, not the title bar's arrow.
        page.onBackPressed()
        app.waitUntil("the page closes") { page.isFinishing }

        assertTrue(device.nightMode.isOpen)
        // The hint is built from the device's own start and end, so it needs no knowledge of the
        // page's defaults.
        val hint = "${device.nightMode.start}-${device.nightMode.end}"
        app.waitUntil("the control page shows $hint") { ShadowView.innerText(control.window.decorView).contains(hint) }
    }

    @Test
    fun nightModeTurnedOnThenOffReachesTheRobotAndThePageReopensOff() {
        val device = app.connectedDevice()
        phoneOnWifi()
        for (on in listOf(true, false)) {
            val page = Robolectric.buildActivity(NightModeActivity::class.java).setup().get()
            views(page.window.decorView).filterIsInstance<SettingItemView>().first { it.title == context.getString(R.string.lingai_pack_111) }.rightImgClick()
            // Only turning on asks for confirmation. Turning off is sent without a dialog.
            if (on) tap(page, context.getString(R.string.dialog_ok))
            page.onBackPressed()
            app.waitUntil("the page closes") { page.isFinishing }
            assertEquals(on, device.nightMode.isOpen)
            // What the page reopens with: the server's answer.
            assertEquals(on, PreferenceStore.instance.getNightMode().openNightMode)
        }
    }

    @Test
    fun nightModeSavedThreeTimesReachesTheRobotEachTimeAndNoClosedPageAnswers() {
        val device = app.connectedDevice()
        phoneOnWifi()
        for (on in listOf(true, false, true)) {
            // The controller is kept so each page can be destroyed after it closes. Each new save
            // then runs while earlier pages are gone.
            val page = Robolectric.buildActivity(NightModeActivity::class.java).setup()
            views(page.get().window.decorView).filterIsInstance<SettingItemView>().first { it.title == context.getString(R.string.lingai_pack_111) }.rightImgClick()
            if (on) tap(page.get(), context.getString(R.string.dialog_ok))
            page.get().onBackPressed()
            app.waitUntil("the page closes") { page.get().isFinishing }
            assertEquals(on, device.nightMode.isOpen)
            // Destroying the page means a late answer reaching a handler of this page would throw
            // inside EventBus and land in failures.
            page.pause().stop().destroy()
        }
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun nightModeRangeDraggedBackSlowlyAlongTheRingStartsAndEndsEarlier() {
        app.connectedDevice()
        phoneOnWifi()
        val page = Robolectric.buildActivity(NightModeActivity::class.java).setup().get()
        val ring = views(page.window.decorView).filterIsInstance<CirclePicker>().single()
        // This takes the first two HH:MM texts, start then end, as minutes since midnight. For
        // example, "21:30" gives 21 * 60 + 30 = 1290.
        val times = { page.texts().filter { Regex("\\d\\d:\\d\\d").matches(it) }.take(2).map { it.take(2).toInt() * 60 + it.takeLast(2).toInt() } }
        val (start, end) = times()
        // The ring shows 12 hours a turn, 0 at the top and clockwise; the finger goes down in the arc's middle, on the
        // ring just outside the picture, and moves back 10 degrees, one at a time.
        val middle = (start + (end - start + 1440) % 1440 / 2) / 2.0
        // The radius is half of the screen width less 150 dp, plus 4 px.
        val radius = (context.resources.displayMetrics.widthPixels - 150 * context.resources.displayMetrics.density) / 2 + 4
        fun touch(action: Int, degrees: Double) = ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
            ring.width / 2 + radius * Math.sin(Math.toRadians(degrees)).toFloat(), ring.height / 2 - radius * Math.cos(Math.toRadians(degrees)).toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, middle)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, middle - it) }
        touch(MotionEvent.ACTION_UP, middle - 10)

        // 10 degrees are 20 minutes; the range moves in steps of 2.5 degrees.
        val moved = times().zip(listOf(start, end)) { now, before -> (before - now + 1440) % 1440 }
        // 20 minutes is expected. The 15 to 25 range allows one 2.5-degree step, which is 5
        // minutes, either way.
        assertTrue("moved back by $moved minutes", moved.all { it in 15..25 })
    }

    @Test
    fun pointReadingRowOfTheControlPageOpensItsPage() {
        app.connectedDevice()
        val control = openPage(DeviceControlActivity::class.java)
        // The test waits for the row because the control page fills its rows after it opens.
        app.waitUntil("the point reading row shows") { control.window.decorView.shows(context.getString(R.string.ai_ling_luka_book_detail_dialog_point_read)) }
        control.tap(context.getString(R.string.ai_ling_luka_book_detail_dialog_point_read))
        started(PointReadSwitchActivity::class.java)
    }

    @Test
    fun eyeCareModeChosenOnItsPageReachesTheRobotAndTheServer() {
        val device = app.connectedDevice()
        phoneOnWifi()
        val page = Robolectric.buildActivity(EyesSettingActivity::class.java).setup().get()
        tap(page, context.getString(R.string.mode_choose))
        // The wheel's index is set directly instead of scrolling it. The confirm tap then sends
        // whatever is selected.
        page.supportFragmentManager.fragments.filterIsInstance<SingleWheelDialog>().single().selectedIndex = 2
        tap(page, context.getString(R.string.confirm))
        app.waitUntil("the robot's light changes") { device.lightBrightness == 2 }
        page.onBackPressed()
        app.waitUntil("the page closes") { page.isFinishing }

        assertTrue(device.lightOn)
        assertEquals("GUARD_LAMP", synchronized(app.server) { app.server.store["503"]!!["mode"] })
    }

    @Test
    fun pointReadingTurnedOnIsReadBackOn() {
        app.connectedDevice()
        val shown = CopyOnWriteArrayList<PointReadStatusAndType?>()
        val presenter = turnPointReadingOn(shown)
        app.waitUntil("the server answers") { shown.isNotEmpty() }
        // Unsubscribing after the answer keeps the presenter from reporting into later tests.
        presenter.unsubscribe()

        // single() also checks that the presenter reported once.
        assertEquals(true, shown.single()?.isOn)
    }

    @Test
    fun chinesePointReadingModeChosenOnItsPageReachesTheRobot() {
        val device = app.connectedDevice()
        val page = openPage(PointReadSwitchActivity::class.java)
        val chinese = context.getString(R.string.ai_ling_luka_point_read_setting_title_chinese)
        app.waitUntil("the page shows its wheels") { page.window.decorView.shows(chinese) }
        val wheel = views(page.window.decorView).filterIsInstance<WheelSelectorSettingButton>().single { it.title == chinese }
        wheel.performClick()
        // The index is looked up from the option's text, so the test does not rely on the order of
        // the wheel's options.
        wheel.dialog.selectedIndex = wheel.list.indexOf(context.getString(R.string.ai_ling_luka_point_read_setting_type_chinese_sentence))
        tap(page, context.getString(R.string.confirm))

        app.waitUntil("the robot reads Chinese by sentence") { device.chineseReadingMode == "chinese_sentence_mode" }
    }

    @Test
    fun pointReadingWheelTappedTwiceQuicklyShowsOnePicker() {
        app.connectedDevice()
        val page = openPage(PointReadSwitchActivity::class.java)
        val chinese = context.getString(R.string.ai_ling_luka_point_read_setting_title_chinese)
        app.waitUntil("the page shows its wheels") { page.window.decorView.shows(chinese) }
        val wheel = views(page.window.decorView).filterIsInstance<WheelSelectorSettingButton>().single { it.title == chinese }
        wheel.performClick()
        wheel.performClick()
        // Idling after both clicks lets any pending fragment transactions commit before the
        // fragments are counted.
        shadowOf(Looper.getMainLooper()).idle()

        // Identity is counted, so a second add of the same dialog shows up as 2.
        assertEquals(1, page.supportFragmentManager.fragments.count { it === wheel.dialog })
    }

    /** The point-reading page turns point reading on; what its presenter shows goes to [shown]. */
    private fun turnPointReadingOn(shown: MutableList<PointReadStatusAndType?>): PointReadSwitchPresenter {
        val view = object : PointReadStatusView {
            override fun showPointReadStatus(result: PointReadStatusAndType?) {
                shown.add(result)
            }
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // The presenter subscribes before it sends, so the answer reaches this view.
        return PointReadSwitchPresenter(view).apply {
            subscribe()
            // It sends point reading on, with English mode and Chinese by word, for the connected
            // device's account and robot.
            updateFingerReadSettings(
                PreferenceStore.instance.deviceAccid, PreferenceStore.robotId, true,
                EnglishPointReadType.ENGLISH, ChinesePointReadType.CHINESE_WORD_MODE
            )
        }
    }

    @Test
    fun settingSentToASwitchedOffDeviceFails() {
        val device = app.connectedDevice()
        // The device is switched off before anything is sent, so no receipt can come back.
        device.powerOff()

        val shown = CopyOnWriteArrayList<PointReadStatusAndType?>()
        val presenter = turnPointReadingOn(shown)
        // The app waits ten seconds for the device's receipt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The timeout runs on the main looper advanced above, and this waits for its result to
        // reach the view.
        app.waitUntil("the page hears of the failure") { shown.isNotEmpty() }
        presenter.unsubscribe()

        // A failure reaches the view as a single null, not as a status.
        assertEquals(listOf<PointReadStatusAndType?>(null), shown)
        assertFalse(device.fingerReading)
        // A failed send posts no update event, so other listeners are not told of a change that
        // did not happen.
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
            // The boolean hint adds its flag and loading adds false. done thus records the order
            // of these calls, and listOf(true) means one hint of success with no loading shown.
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
        // This follows loadFamilyMembers without a wait, so the languages must already be listed
        // when that call returns. single() fails if en_US is missing or listed twice.
        presenter.changeLang(languages.single { it.locale == "en_US" })
        app.waitUntil("the language is changed") { done.isNotEmpty() }
        presenter.unsubscribe()

        assertEquals(listOf(true), done)
        assertEquals("en_US", device.locale)
        assertEquals("en_US", RobotManager.robotInfoObserver.lang.value?.locale)
        // The server's record of the language is read under its lock.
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
            override fun onNoRobot() {}
            override fun onNotLoggedIn() {}
            override fun onNoChild() {}
        }
        val presenter = StoryPlayerControlPresenter(context, view, PlayWithDeviceViewModel(context))
        val results = CopyOnWriteArrayList<Boolean>()
        // This reads the story currently held in the robot player observer without a wait.
        fun playing() = RobotManager.robotPlayerObserver.playingStory.value?.peekContent

        presenter.playStory(Story("303").apply {
            storyName = "The Moon Boat"
            albumId = "320"
            audioUrl = "http://127.0.0.1/media/audio/track3.mp3"
        }) { ok, _ -> results.add(ok) }
        // Each callback adds one result, so the list's size tells how many of the three commands
        // have answered.
        app.waitUntil("the story plays") { results.size == 1 }
        presenter.pause { ok, _ -> results.add(ok) }
        app.waitUntil("the device pauses") { results.size == 2 }
        // The pause must show both in the app's observer and on the device itself.
        assertEquals("paused", playing()?.playStatus)
        assertEquals("paused", device.playStatus)

        presenter.playNextOrPrevious(true) { ok, _ -> results.add(ok) }
        app.waitUntil("the device plays the next story") { results.size == 3 }

        assertEquals(listOf(true, true, true), results)
        // The next story after 303 is expected to be 305, now playing.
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
        // The test waits on the battery alone, and the volume and maximum arrive in the same
        // status.
        app.waitUntil("the status arrives") { RobotManager.robotInfoObserver.baseInfo.value?.batteryLevel == 35 }

        val info = RobotManager.robotInfoObserver.baseInfo.value!!
        assertEquals(65, info.volume)
        assertEquals(100, info.maxVolume)
    }

    @Test
    fun childSecurityAlarmSettingIsTheDevicesOff() {
        val device = app.connectedDevice()
        // The server tells no alarm setting of the device: the app holds the device's own (off), not "on".
        assertEquals(device.childSecurityAlarm, PreferenceStore.isChildSecurityAlarmEnabled())
    }

    @Test
    fun textTypedOnTheChatPageReachesTheDevice() {
        app.connectedDevice()
        // The start asks where the phone is (the chat page's bar is for the region it is in).
        SignRepo.getDefaultCountry()
        // The chat bar depends on the region, so the test waits until the region is stored before
        // building the view.
        app.waitUntil("the region is known") { PreferenceStore.currentRegion == "CN" }
        // The chat view is built from the application context, not from a page, and holds exactly
        // one EditText.
        val input = views(ImChatView(context)).filterIsInstance<EditText>().single()
        // The input's grandparent is the bar, and it must be visible for the region CN.
        assertEquals(View.VISIBLE, (input.parent.parent as View).visibility)
        input.setText("Good night, Luka")
        // The send editor action sends the text as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        var records: List<ImMsgEntity> = emptyList()
        app.waitUntil("the device answers") {
            // The callback fills records. If it answers after the check below, that check sees the
            // previous poll's list, and waitUntil's retries cover the delay.
            ImRecordRepo.getAllRecordList { records = it }
            records.any { it.message == "Good night, Luka" && it.status == ImMsgEntity.STATUS.SUCCESS.status }
        }
    }
}
