package ai.ling.luka.app

import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.presenter.CaptchaPresenter
import ai.ling.luka.app.presenter.SignPresenter2
import ai.ling.luka.app.presenter.SignedInApp
import ai.ling.luka.app.presenter.StoryAlbumListPresenter
import ai.ling.luka.app.presenter.contract.ErrorMessageView
import ai.ling.luka.app.presenter.contract.LoginView
import ai.ling.luka.app.presenter.contract.StoryAlbumListView
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.settings.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/** A page of contract [T] that notes each thing the presenter shows on it ("name", "name:first argument" or "name:size of the list"). */
internal inline fun <reified T> page(calls: MutableList<String>, albumId: String = ""): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        if (method.declaringClass == Any::class.java) return@newProxyInstance when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            else -> T::class.java.simpleName
        }
        // Only void methods other than `setPresenter` are recorded. For example,
        // `showLoginError("wrong password")` becomes "showLoginError:wrong password", and
        // `showRefreshData` with a list of 3 becomes "showRefreshData:3".
        if (method.name != "setPresenter" && method.returnType == Void.TYPE) {
            // A method with no arguments has null `args`, so just its name is recorded, such as
            // "onSendSucceeded".
            calls.add(method.name + (args?.firstOrNull()?.let { if (it is List<*>) ":${it.size}" else ":$it" } ?: ""))
        }
        // Methods returning String answer `albumId`, which is "240" in the guest-token test.
        // Boolean methods answer false and all others answer null.
        when (method.returnType) {
            String::class.java -> albumId
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T

/**
 * Sign-in and session failures, as the server answers them (`extensions.code`) and the app's error handling
 * (ResponseEventPoster, the presenters' error branches, BaseActivity's session events) shows them.
 */
@RunWith(RobolectricTestRunner::class)
class SessionErrorTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Presenter callbacks may arrive on other threads while `waitUntil` reads this list, which all
     * the proxies of a test share.
     */
    private val calls = CopyOnWriteArrayList<String>()

    @Test
    fun wrongPasswordShowsTheErrorAndSignsNobodyIn() {
        // Starting signed out makes the later `isLoggedIn()` false show that the failed attempt
        // signed nobody in.
        PreferenceStore.clearAllSession()
        // `subscribe()` comes before the request so that the presenter receives the answer.
        SignPresenter2(page<LoginView>(calls)).apply { subscribe() }.bindPhone("CN", "13800000001", "wrong1")
        app.waitUntil("the sign-in answers") { calls.isNotEmpty() }
        assertEquals(listOf("showLoginError:wrong password"), calls)
        assertFalse(PreferenceStore.isLoggedIn())
    }

    @Test
    fun wrongCaptchaIsNotVerified() {
        val presenter = CaptchaPresenter(page<ErrorMessageView>(calls)).apply { subscribe() }
        presenter.sendCaptcha("CN", "13900000009", CaptchaTypeEnum.SIGN_UP)
        app.waitUntil("the captcha is sent") { "onSendSucceeded" in calls }
        // Picks a code that differs from the one the server sent: if "111111" was sent, "222222"
        // is used.
        val wrong = if (app.server.captchaSentTo("13900000009") == "111111") "222222" else "111111"
        presenter.verifyCaptcha("CN", "13900000009", wrong)
        // Two calls are expected: the send result, then the verify result.
        app.waitUntil("the captcha is checked") { calls.size == 2 }
        assertEquals(listOf("onSendSucceeded", "showVerifyError:The code is not right"), calls)
    }

    @Test
    fun signUpWithAWrongCaptchaMakesNoAccount() {
        PreferenceStore.clearAllSession()
        // No captcha was sent to this number, so "000000" cannot match.
        SignPresenter2(page<LoginView>(calls)).apply { subscribe() }.registerByPhone("CN", "13900000008", "000000", "secret2")
        app.waitUntil("the sign-up answers") { calls.isNotEmpty() }
        assertEquals(listOf("showVerifyError:wrong captcha"), calls)
        assertFalse(PreferenceStore.isLoggedIn())
        // The store's User entries must hold no one with this mobile number.
        assertEquals(null, app.server.store.all("User").firstOrNull { it["mobile"] == "13900000008" })
    }

    @Test
    fun unknownTokenSignsOutWithTheExpiredDialog() {
        // The activity is set up before the request, so its session handling is in place when the
        // answer comes.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // "a.b.c" is a token the server does not know.
        ApolloClientManager.updateToken("a.b.c")
        AccountRepo.getUserInfo()
        app.waitUntil("the session ends") { !PreferenceStore.isLoggedIn() }
        assertTrue(activity.multiLoginDialog.isAdded)
        assertEquals(activity.getString(R.string.ai_ling_luka_global_text_token_expired_title), activity.multiLoginDialog.title)
        // Ending the session also empties the stored token.
        assertEquals("", SharedPreferencesManager.getString("token", ""))

        // "Sign in again" opens the sign-in page in a new task, so Back can't return to the signed-out pages.
        assertTrue(tap(activity.multiLoginDialog.requireView(), activity.getString(R.string.ai_ling_luka_global_text_token_expired_confirm)))
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals(InputPhoneNumberActivity::class.java.name, signIn.component?.className)
        // Masking with `newTask` requires both flags while letting other flags be set too.
        assertEquals(newTask, signIn.flags and newTask)
    }

    private val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    /**
     * Searches depth-first and clicks the first `TextView` whose text equals `text` exactly. It
     * answers whether a click happened, and false when no view matches.
     */
    private fun tap(view: View, text: String): Boolean =
        if (view is TextView && view.text == text) view.performClick()
        else view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }

    @Test
    fun signInOnAnotherPhoneSignsThisOneOut() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // A second sign-in of the same account over raw HTTP, bypassing the app, opens another
        // session on the server.
        val other = URL("${app.server.baseUrl}/graphql").openConnection() as HttpURLConnection
        other.doOutput = true
        other.setRequestProperty("Content-Type", "application/json")
        other.outputStream.use {
            it.write("""{"query":"mutation { signIn(region: \"CN\", name: \"13800000001\", password: \"secret1\") { token } }"}""".toByteArray())
        }
        // A token in the answer shows the second sign-in succeeded.
        assertTrue(other.inputStream.readBytes().toString(Charsets.UTF_8).contains("token"))

        // The app's own request with its earlier token now meets the other-device answer.
        AccountRepo.getUserInfo()
        app.waitUntil("the session ends") { !PreferenceStore.isLoggedIn() }
        assertTrue(activity.multiLoginDialog.isAdded)
        assertEquals("signed in on another device", activity.multiLoginDialog.content)

        // OK opens the home page in a new task.
        assertTrue(tap(activity.multiLoginDialog.requireView(), activity.getString(R.string.ai_ling_luka_base_dialog_confirm_text_ok)))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals(newTask, home.flags and newTask)
    }

    @Test
    fun expiredGuestTokenIsRenewedBeforeTheRequest() {
        PreferenceStore.clearAllSession()
        // Builds a JWT-shaped token whose header, payload and a dummy signature "x" are each
        // base64url-encoded without padding and joined by dots. The payload says GUEST with `exp`
        // 60 seconds before now.
        val enc = Base64.getUrlEncoder().withoutPadding()
        val payload = """{"type":"GUEST","exp":${System.currentTimeMillis() / 1000 - 60}}"""
        val expired = listOf("""{"alg":"HS256"}""", payload, "x").joinToString(".") { enc.encodeToString(it.toByteArray()) }
        SharedPreferencesManager.putString("token", expired)

        // The view's String methods answer "240", the album id the presenter reads.
        StoryAlbumListPresenter(page<StoryAlbumListView>(calls, albumId = "240")).apply { subscribe() }.onLoad(false)
        // Waiting for `showRetry` as well lets a failed load end the wait at once instead of at
        // the timeout.
        app.waitUntil("the albums answer") { calls.any { it.startsWith("showRefreshData") || it == "showRetry" } }
        // On failure the message lists every recorded call.
        assertTrue(calls.toString(), calls.any { it.startsWith("showRefreshData") })
        val renewed = SharedPreferencesManager.getString("token", "")
        // The stored token must now be a new, non-blank one.
        assertTrue(renewed.isNotBlank() && renewed != expired)
    }
}
