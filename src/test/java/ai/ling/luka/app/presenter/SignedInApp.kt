package ai.ling.luka.app.presenter

import ai.ling.lib.im.channel.Status
import ai.ling.luka.app.SDKInitManager
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.manager.robot.connectMessenger
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageManager
import android.os.Looper
import androidx.lifecycle.LiveData
import app.settings.PreferenceStore
import device.DeviceLink
import device.DeviceStandIn
import device.MosquittoBroker
import device.NimDeviceLink
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GraphQLServerStandIn

/**
 * The GraphQL server stand-in, the app's `endpoint` setting pointed at it, and a parent of its data signed in
 * through the app's own sign-in presenter and account repo. With [device], the app's SDKs start instead, with no
 * messenger connected, and the test signs in itself once the device stand-in is set up.
 */
class SignedInApp(private val device: Boolean = false) : ExternalResource() {

    val server = GraphQLServerStandIn()
    var broker: MosquittoBroker? = null
    private val answered = HashSet<EventType>()

    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        synchronized(answered) { answered.add(event.eventType) }
    }

    private fun answered(type: EventType) = synchronized(answered) { type in answered }

    override fun before() {
        // As on a phone, a page that the manifest does not declare does not start (ActivityNotFoundException).
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // The app's toasts go to this test's Application: ToastUtils keeps the first it was given, an earlier test's.
        ToastUtils::class.java.getDeclaredField("contextRef").apply { isAccessible = true }.set(ToastUtils, null)
        ToastUtils.init(RuntimeEnvironment.getApplication())
        SharedPreferencesManager.putString("endpoint", server.start())
        ApolloClientManager.baseUrl = SharedPreferencesManager.getString("endpoint", "")
        // A token of an earlier test's server means nothing to this one.
        ApolloClientManager.updateToken(null)
        if (!device) return signIn()
        SDKInitManager.instance.initSdk()
        // A messenger left connected by an earlier test in this process goes off first.
        MessageManager.disconnect()
        waitUntil("the messenger is off") { MessageManager.statusLiveData.value != Status.Connected }
    }

    override fun after() {
        if (device) {
            // An MQTT client reports its end only when it loses the broker.
            val mqttBroker = broker
            if (mqttBroker != null) mqttBroker.stop() else MessageManager.disconnect()
            waitUntil("the messenger is off") { MessageManager.statusLiveData.value != Status.Connected }
        }
        // Calls still under way answer first: a main-thread message left at the test's end would be dropped
        // with the looper's queue, and the app's main-thread poster would wait for it in the next test.
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The app's settings outlive the test's Application: the next test starts signed out.
        PreferenceStore.clearAllSession()
        PreferenceStore.clearUserInfo()
        server.stop()
    }

    fun signIn(phone: String = "13800000001", password: String = "secret1") {
        EventBus.getDefault().register(this)
        val presenter = SignPresenter2(null).apply { registerEventBus() }
        synchronized(answered) { answered.clear() }
        presenter.bindPhone("CN", phone, password)
        waitUntil("signed in") { answered(EventType.SING_IN) && PreferenceStore.isLoggedIn() }
        presenter.unregisterEventBus()
        AccountRepo.getUserInfo()
        waitUntil("the user's info is read") { answered(EventType.GET_USER_INFO) }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Powers on the device of the parent (user 1) through [link], signs in, and connects the app's messenger to it;
     * [beforeConnecting] runs once signed in.
     */
    fun connectedDevice(link: DeviceLink = NimDeviceLink(), beforeConnecting: () -> Unit = {}): DeviceStandIn {
        val device = DeviceStandIn.ofUser(server, "1")!!.apply { powerOn(link) }
        signIn()
        beforeConnecting()
        RobotManager.connectMessenger()
        waitUntil("the device answers") { RobotManager.robotStatus.value == RobotStatus.Online }
        return device
    }

    fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting until $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first value of [liveData] that [done] takes, as a page observing it gets it. */
    fun <T> await(what: String, liveData: LiveData<T>, done: (T) -> Boolean): T {
        var taken: T? = null
        liveData.observeForever { if (taken == null && done(it)) taken = it }
        waitUntil(what) { taken != null }
        return taken!!
    }
}
