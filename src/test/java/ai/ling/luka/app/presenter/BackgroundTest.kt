/*
 * Broadcasts drive the app's background receivers under SignedInApp. The first test registers this
 * class on the EventBus, sends a disconnect and then a Wi-Fi connect, and waits for a
 * NETWORK_CHANGED_GET_USER_INFO response. The second sends a push-opened broadcast and builds the
 * activity it starts. It then checks the startup intent that activity forwards, the pending target
 * it keeps and the analytics event recorded for the push.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.page.activity.NotificationClickRouterActivity
import ai.ling.luka.app.page.activity.StartupActivity
import analytics.AnalysisManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import cn.jpush.android.api.JPushInterface
import com.example.analytics.AnalyticsService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Work the app does in the background: the network-change receiver PbrApplication registers (the user's info read
 * again on reconnecting), and an opened push (JPushReceiver, NotificationClickRouterActivity) that opens its page and
 * is counted by the analytics sink SDKInitManager sets.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    @get:Rule
    val app = SignedInApp()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set by onResponse. Only the network-change user-info event counts.
     */
    private var userInfoReadAgain = false

    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType == EventType.NETWORK_CHANGED_GET_USER_INFO) userInfoReadAgain = true
    }

    @Test
    fun reconnectingReadsTheUserInfoAgain() {
        EventBus.getDefault().register(this)
        // The disconnect comes first so that the following connect counts as a reconnect.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        // A connected Wi-Fi NetworkInfo, attached to the second broadcast.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi))
        app.waitUntil("the user's info is read again") { userInfoReadAgain }
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun openedPushHandsItsTargetOnAndIsCounted() {
        val extras = """{"id":"9001","type":"story","target":"luka://native/story/favorites"}"""
        context.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras))
        // Idling the main looper runs the receiver. The activity it starts is picked up below
        // through nextStartedActivity.
        shadowOf(context.mainLooper).idle()
        val router = Robolectric.buildActivity(NotificationClickRouterActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        // The app comes up as from its icon (no splash URL); the main page then opens the push's target.
        val startup = shadowOf(router).nextStartedActivity
        // Expected: the StartupActivity component with no data URI.
        assertEquals(StartupActivity::class.java.name to null, startup.component?.className to startup.dataString)
        assertEquals(extras, NotificationClickRouterActivity.pendingTarget)
        // The last NotificationAction event must carry the push id "9001" under albumNameKey.
        assertEquals("9001", AnalyticsService.events.last { it.first == "NotificationAction" }.second[AnalysisManager.albumNameKey()])
    }
}
