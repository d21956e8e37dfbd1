/*
 * Account presenters and view models run against SignedInApp's server. Each test watches one of
 * three things: its view callbacks, a value the rule awaits, or the ResponseEvents this class
 * receives on the EventBus. The class registers only around the repo call it watches and
 * unregisters afterwards, so the onResponse flags come from that call. Results are then checked in
 * PreferenceStore: the personalised-service flag, the user id and the login state.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.presenter.contract.CountryCodeView
import ai.ling.luka.app.presenter.contract.TypedListView
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import app.settings.PreferenceStore
import cn.jpush.android.api.JPushInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Account pages: the country codes of the phone number (CountryCodePresenter), the privacy setting
 * (PrivacySettingViewModel), the push registration id sent after sign-in (SignPresenter2), signing out on
 * MyAccountFragment (LogoutPresenter) and deleting the account on UserDeleteFragment (UserDeleteViewModel).
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun countryCodesAreListed() {
        var listed: List<CountryCodeEntity>? = null
        val countryPage = object : CountryCodeView {
            // Errors and empty results also set an empty list, so the wait ends either way and the
            // size check fails rather than hanging.
            override fun showCountryCodes(countryCodeList: List<CountryCodeEntity>) { listed = countryCodeList }
            override fun showError(errorMsg: String) { listed = emptyList() }
            override fun showEmpty() { listed = emptyList() }
        }
        CountryCodePresenter(countryPage).apply { subscribe() }.fetchCountryCodes()
        app.waitUntil("the country codes are listed") { listed != null }
        assertEquals("CN" to "86", listed!!.first { it.region == "CN" }.run { region to country_code })
        assertEquals(7, listed!!.size)
    }

    /**
     * Set by onResponse. It starts false in each test because JUnit creates a new instance per
     * test.
     */
    private var userInfoRead = false
    /**
     * Null until a SING_IN response arrives, then whether that response carried an error.
     */
    private var signInFailed: Boolean? = null

    /**
     * Receives every ResponseEvent while this object is registered. Only GET_USER_INFO and SING_IN
     * set flags.
     */
    @Subscribe
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType == EventType.GET_USER_INFO) userInfoRead = true
        if (event.eventType == EventType.SING_IN) signInFailed = event.error != null
    }

    @Test
    fun personalisedServiceTurnedOffStaysOff() {
        val viewModel = PrivacySettingViewModel()
        viewModel.updateIndividuationStatus(false)
        // The predicate { true } takes the first value getIndividuationStatus emits.
        assertEquals(true, app.await("the setting is saved", viewModel.getIndividuationStatus()) { true })

        EventBus.getDefault().register(this)
        // The flag is checked only after a fresh user-info read, so it has gone through that read
        // and not just the local update.
        AccountRepo.getUserInfo()
        app.waitUntil("the user's info is read again") { userInfoRead }
        EventBus.getDefault().unregister(this)
        assertEquals(false, PreferenceStore.isPersonalizedServiceEnabled())
    }

    @Test
    fun theRegistrationIdSentAfterSignInKeepsTheUserId() {
        // The password page sends the push registration id once signed in (the push SDK has none here).
        SignPresenter2(null).bindRegister(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()))
        // No completion of bindRegister is observed, so a fixed half-second pause gives it time
        // before the user info is read.
        Thread.sleep(500)
        EventBus.getDefault().register(this)
        AccountRepo.getUserInfo()
        app.waitUntil("the user's info is read again") { userInfoRead }
        EventBus.getDefault().unregister(this)
        // The user id "1" must survive both the registration and the fresh read.
        assertEquals("1", PreferenceStore.getUserId())
    }

    @Test
    fun signingOutEndsTheSession() {
        var signedOut = false
        val accountPage = object : TypedListView {
            override fun showContent() { signedOut = true }
            override fun showError(errorMsg: String) {}
            override fun showEmpty() {}
        }
        // showContent is the callback that marks sign-out as done.
        LogoutPresenter(accountPage).apply { registerEventBus() }.logout()
        app.waitUntil("signed out") { signedOut }
        assertEquals(false, PreferenceStore.isLoggedIn())
    }

    @Test
    fun deletedAccountCannotSignInAgain() {
        val viewModel = UserDeleteViewModel(RuntimeEnvironment.getApplication())
        viewModel.deleteUser()
        assertEquals(true, app.await("the account is deleted", viewModel.getDeleteResultEvent()) { true })
        // UserDeleteFragment then ends the session, and the login guide signs in again.
        PreferenceStore.clearAllSession()
        EventBus.getDefault().register(this)
        SignRepo.signIn("CN", "13800000001", "secret1")
        app.waitUntil("the sign-in is answered") { signInFailed != null }
        EventBus.getDefault().unregister(this)
        // true means the SING_IN response had an error, that is, the deleted account's credentials
        // were refused.
        assertEquals(true, signInFailed)
    }
}
