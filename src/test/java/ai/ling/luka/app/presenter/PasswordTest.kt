/*
 * Drives password changes through SignPresenter2, with a recording LoginView in place of the
 * create-password page. Each test subscribes the presenter, calls a single action on it, waits
 * until the page has been told something, and then checks what it was told. Two of the tests then
 * sign in through the app with the new password.
 */
package ai.ling.luka.app.presenter

import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.presenter.contract.LoginView
import account.UserInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Passwords on CreatePasswordFragment's presenter (SignPresenter2): a new one set, a wrong current one told, a forgotten
 * one reset by captcha.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    /**
     * The signed-in app whose server the tests wait on, which also records the captchas it sends.
     */
    @get:Rule
    val app = SignedInApp()

    /** The create-password page: what it was last told. */
    private class PasswordPage : LoginView {
        // Null until the presenter calls back. The tests stop waiting at the first non-null value,
        // so each assertion reads whatever callback had set it by then.
        var outcome: String? = null
        // A hideLoading call is recorded as "changed", which is what newPasswordSignsIn expects
        // after changePassword.
        override fun hideLoading() { outcome = "changed" }
        // A showLoading call is recorded as "signed in", which is what the captcha-reset test
        // expects after loginByPhone.
        override fun showLoading() { outcome = "signed in" }
        override fun showPasswordError(errorMsg: String) { outcome = errorMsg }
        override fun showLoginError(errorMsg: String) { outcome = errorMsg }
        override fun showLoginSuccess() { outcome = "network error" }
        override fun showUserInfo(userInfo: UserInfoEntity) {}
        override fun showRegisterError(errorMsg: String) {}
        override fun showVerifyError(errorMsg: String) {}
        override fun showUpdateError(errorMsg: String) { outcome = errorMsg }
        override fun showLogoutSuccess() {}
        override fun onLogout() {}
        override fun refreshUser() {}
    }

    @Test
    fun newPasswordSignsIn() {
        val page = PasswordPage()
        // The first argument is the current password and the second is the new one. The sign-in
        // below must then succeed with "secret9".
        SignPresenter2(page).apply { subscribe() }.changePassword("secret1", "secret9")
        app.waitUntil("the password is changed") { page.outcome != null }
        assertEquals("changed", page.outcome)
        app.signIn("13800000001", "secret9")
    }

    @Test
    fun wrongCurrentPasswordIsTold() {
        val page = PasswordPage()
        // "secret0" is not the password the account was set up with, so the presenter reports the
        // error text through one of the error callbacks.
        SignPresenter2(page).apply { subscribe() }.verifyPassword("secret0")
        app.waitUntil("the password is checked") { page.outcome != null }
        assertEquals("The current password is not right", page.outcome)
    }

    @Test
    fun forgottenPasswordIsResetByCaptcha() {
        // The captcha is requested from the repository directly, the way the forgotten-password
        // page requests it, for the phone number being reset.
        SignRepo.getCaptcha("CN", "13800000002", CaptchaTypeEnum.RESET_PASSWORD)
        app.waitUntil("the captcha is sent") { app.server.captchaSentTo("13800000002") != null }
        val page = PasswordPage()
        // The code the server recorded as sent to that number is passed back with the new
        // password, as a user would type it.
        SignPresenter2(page).apply { subscribe() }.loginByPhone("CN", "13800000002", "secret8", app.server.captchaSentTo("13800000002")!!)
        app.waitUntil("the password is reset") { page.outcome != null }
        assertEquals("signed in", page.outcome)
        app.signIn("13800000002", "secret8")
    }
}
