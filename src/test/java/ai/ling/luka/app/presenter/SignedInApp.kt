package ai.ling.luka.app.presenter

import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.repo.AccountRepo
import android.os.Looper
import androidx.lifecycle.LiveData
import app.settings.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.GraphQLServerStandIn

/**
 * The GraphQL server stand-in, the app's `endpoint` setting pointed at it, and a parent of its data signed in
 * through the app's own sign-in presenter and account repo.
 */
class SignedInApp(private val phone: String = "13800000001", private val password: String = "secret1") : ExternalResource() {

    val server = GraphQLServerStandIn()
    private val answered = HashSet<EventType>()

    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        synchronized(answered) { answered.add(event.eventType) }
    }

    private fun answered(type: EventType) = synchronized(answered) { type in answered }

    override fun before() {
        SharedPreferencesManager.putString2("endpoint", server.start())
        ApolloClientManager.baseUrl = SharedPreferencesManager.getString2("endpoint", "")
        // A token of an earlier test's server means nothing to this one.
        ApolloClientManager.updateToken(null)
        signIn(phone, password)
    }

    override fun after() {
        // Calls still under way answer first: a main-thread message left at the test's end would be dropped
        // with the looper's queue, and the app's main-thread poster would wait for it in the next test.
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        server.stop()
    }

    fun signIn(phone: String, password: String) {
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

    fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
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
