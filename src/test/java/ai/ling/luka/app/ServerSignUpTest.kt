package ai.ling.luka.app

import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.api.type.ChildInput
import ai.ling.api.type.Sex
import ai.ling.api.type.UpdateChildInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.model.repo.UpdateChildInfoCallback
import ai.ling.luka.app.presenter.SignPresenter2
import account.UserInfoEntity
import android.app.Application
import android.os.Looper
import app.quavovex.CreateQuavoVexMutation
import app.quavovex.UpdateChildInfoMutation
import app.settings.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.GraphQLServerStandIn
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Signs up by phone through SignRepo against the GraphQL server stand-in, creates the family with its child,
 * changes the child's profile and reads it back with the user's info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSignUpTest {

    private val server = GraphQLServerStandIn()
    private val events = CopyOnWriteArrayList<ResponseEvent<*>>()

    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        events.add(event)
    }

    @Before
    fun startServer() {
        PbrApplication.APP = RuntimeEnvironment.getApplication()
        // The app's endpoint setting points the client at the stand-in, as HostConfigFragment does.
        SharedPreferencesManager.putString2("endpoint", server.start())
        ApolloClientManager.baseUrl = SharedPreferencesManager.getString2("endpoint", "")
        EventBus.getDefault().register(this)
    }

    @After
    fun stopServer() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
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
        waitFor { PreferenceStore.isLoggedIn() }
        presenter.unregisterEventBus()

        var family: QuavoVex? = null
        ApiTaskExecutorManager.createExecutor<CreateQuavoVexMutation.Data> { data, _, _ ->
            family = QuavoVexRepo.toQuavoVexDetail(data?.createQuavoVex()?.fragments()?.quavoVexFragment())
        }?.updateData(CreateQuavoVexMutation(ChildInput.builder().nickname("Mia").build(), "mother"))
        waitFor { family != null }

        ApiTaskExecutorManager.createExecutor(responseBlk = UpdateChildInfoCallback)?.updateData(
            UpdateChildInfoMutation(UpdateChildInput.builder().id(family!!.childInfo.childId).nickname("Mia Lin").sex(Sex.FEMALE).build())
        )
        await<Any>(EventType.UPDATE_CHILD_INFO)

        AccountRepo.getUserInfo()
        val user = await<UserInfoEntity>(EventType.GET_USER_INFO).data!!
        assertEquals("Mia Lin", user.currentQuavoVex?.childInfo?.nickname)
        assertEquals("Mia Lin", QuavoVexRepo.getChildInfo().nickname)
    }
}
