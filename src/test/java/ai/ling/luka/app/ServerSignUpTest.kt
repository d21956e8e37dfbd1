package ai.ling.luka.app

import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.presenter.SignPresenter2
import account.UserInfoEntity
import android.os.Looper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.GraphQLServerStandIn
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Signs up by phone through SignPresenter2/SignRepo against the GraphQL server stand-in, creates the family with its
 * child and changes the child's profile and the parent's role through AccountRepo (as BabyInfoPresenter does), and
 * reads them back with the user's info.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSignUpTest {

    private val server = GraphQLServerStandIn()
    private val events = CopyOnWriteArrayList<ResponseEvent<*>>()

    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        events.add(event)
    }

    @Before
    fun startServer() {
        // The app's endpoint setting points the client at the stand-in, as HostConfigFragment does.
        SharedPreferencesManager.putString("endpoint", server.start())
        ApolloClientManager.baseUrl = SharedPreferencesManager.getString("endpoint", "")
        // A new user: no token kept from an earlier test (the app signs in as a guest first).
        ApolloClientManager.updateToken(null)
        EventBus.getDefault().register(this)
    }

    @After
    fun stopServer() {
        EventBus.getDefault().unregister(this)
        server.stop()
        // Reading the user also refreshes the coin balance: its answer lands here, not on the next test's main looper.
        waitFor(1_000) { false }
    }

    private fun waitFor(millis: Long = 15_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> await(type: EventType): ResponseEvent<T> {
        waitFor { events.any { it.eventType == type } }
        val event = events.first { it.eventType == type } as ResponseEvent<T>
        assertNull(event.error)
        return event
    }

    @Test
    fun signUpByPhoneThenChangeTheChildsProfile() {
        val phone = "13900000123"
        SignRepo.getCaptcha("CN", phone, CaptchaTypeEnum.SIGN_UP)
        assertEquals(true, await<Boolean>(EventType.SEND_CAPTCHA).data)

        val presenter = SignPresenter2(null).apply { registerEventBus() }
        presenter.registerByPhone("CN", phone, server.captchaSentTo(phone)!!, "secret-123")
        await<Any>(EventType.SING_UP)
        presenter.unregisterEventBus()

        // The baby-info page always sends a birthday (its date picker).
        AccountRepo.createChildFamily(ChildInfo("", "Mia").apply { birthday = "2019-05-01" }, "mother")
        val child = await<QuavoVex>(EventType.CREATE_CHILD_FAMILY_LOOP).data!!.childInfo
        assertEquals("Mia", QuavoVexRepo.getChildInfo().nickname)
        AccountRepo.updateChildInfo(child.apply { nickname = "Mia Lin" })
        await<Any>(EventType.UPDATE_CHILD_INFO)
        // An admin's edit with a role picked also changes the role (BabyInfoFragment.showFamilyChild).
        AccountRepo.updateChildRole(child.childId, "father")
        await<Boolean>(EventType.UPDATE_CHILD_INFO_ROLE)

        AccountRepo.getUserInfo()
        val user = await<UserInfoEntity>(EventType.GET_USER_INFO).data!!
        assertEquals("Mia Lin", user.currentQuavoVex?.childInfo?.nickname)
        assertEquals("Mia Lin", QuavoVexRepo.getChildInfo().nickname)
        assertEquals("father", QuavoVexRepo.currentQuavoVex?.familyMembers?.first { it.isSelf }?.role?.name)
    }
}
