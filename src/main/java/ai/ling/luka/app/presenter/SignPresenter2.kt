/*
 * Sends account actions to SignRepo and AccountRepo: sign-up, sign-in, forgotten-password reset,
 * password change and check, user info, and register id binding. The ResponseEvent replies posted
 * on the event bus are turned into LoginView calls. Request methods return nothing, so subscribe
 * must run first for the handlers to see replies. Handlers that share a payload type all receive
 * the same events, so each one checks its own event type. Successful sign-in, sign-up and reset
 * replies store the token through saveToken. In every handler, a NetworkException goes to
 * showLoginSuccess and any other error goes to an error method on the view.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.TokenEntity
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.presenter.contract.LoginView
import ai.ling.luka.app.presenter.contract.UserInfoView2
import account.UserInfoEntity
import app.settings.PreferenceStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignPresenter2(private var view: LoginView?) : UserInfoView2 {

    init {
        view?.setPresenter(this)
    }

    override fun changePassword(oldPwd: String, newPwd: String) {
        AccountRepo.updatePassword(oldPwd, newPwd)
    }

    override fun verifyPassword(oldPwd: String) {
        AccountRepo.checkPassword(oldPwd)
    }

    override fun bindRegister(registerId: String) {
        AccountRepo.bindRegisterId(registerId)
    }

    override fun registerEventBus() {
        super.registerEventBus()
    }

    /**
     * SignRepo.signUp takes the password before the captcha, so the last two arguments are swapped
     * relative to this method's parameters.
     */
    override fun registerByPhone(region: String,
                                 phoneNumber: String,
                                 captcha: String,
                                 password: String) {
        SignRepo.signUp(region, phoneNumber, password, captcha)
    }

    /**
     * Pushes the token into the Apollo client and marks the user as logged in. The sign-in,
     * sign-up and reset handlers call this before touching the view.
     */
    fun saveToken(token: String) {
        ApolloClientManager.instance.updateToken(token)
        with(PreferenceStore.instance) {
            setLoggedIn(true)
        }
    }

    override fun unregisterEventBus() {
        super.unregisterEventBus()
    }

    /**
     * Takes the same four inputs as registerByPhone and passes them to
     * SignRepo.updateUserForgottenPwd in their declared order.
     */
    override fun loginByPhone(region: String, phoneNumber: String, password: String, captcha: String) {
        SignRepo.updateUserForgottenPwd(region, phoneNumber, password, captcha)
    }

    /**
     * Only notifies the view. No repository call and no session clearing happen here.
     */
    override fun logout() {
        view?.onLogout()
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun getUserInfo(userId: String, mobile: String) {
        // forceUpdate is fixed to false for every call from this presenter.
        AccountRepo.getUserInfo(userId, mobile, forceUpdate = false)
    }

    /**
     * Calls SignRepo.signIn with no captcha.
     */
    override fun bindPhone(region: String, phoneNumber: String, password: String) {
        SignRepo.signIn(region, phoneNumber, password)
    }

    override fun detachView() {
        // The view is nulled before unregistering, and every view call in the handlers is
        // null-safe.
        view = null
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckOldPwdIsValidResult(responseEvent: ResponseEvent<Boolean>) {
        // true leads to showLogoutSuccess and false to the wrong-old-password string. data is
        // asserted non-null whenever there is no error.
        if (responseEvent.eventType == EventType.CHECK_PASSWORD) {
            if (responseEvent.error == null) {
                if (responseEvent.data!!) {
                    view?.showLogoutSuccess()
                } else {
                    view?.showUpdateError(getAppString(R.string.wrong_old_password))
                }
            } else if (responseEvent.error is NetworkException) {
                view?.showLoginSuccess()
            } else {
                view?.showUpdateError(responseEvent.error?.message ?: "")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetUserInfoResult(responseEvent: ResponseEvent<UserInfoEntity>) {
        if (responseEvent.eventType == EventType.GET_USER_INFO) {
            if (responseEvent.error == null) {
                // A null payload without an error is ignored, so the view gets no call.
                responseEvent.data?.let { view?.showUserInfo(it) }
            } else if (responseEvent.error is NetworkException) {
                view?.showLoginSuccess()
            } else {
                view?.showRegisterError(responseEvent.error?.message ?: "")
            }
        }
    }

    /**
     * Has no thread mode, so it runs on the posting thread, unlike the two main-thread handlers
     * above.
     */
    @Subscribe
    fun onLoginResult(responseEvent: ResponseEvent<TokenEntity>) {
        // Shares the TokenEntity payload with onSignUpResult and onUpdateUserForgottenPwdResult.
        // All three receive each token event, and this type check selects one.
        if (responseEvent.eventType == EventType.SING_IN) {
            if (responseEvent.error == null) {
                // data is asserted non-null, so a successful reply without a token entity throws
                // before saveToken.
                with(responseEvent.data!!) {
                    saveToken(token)
                    view?.showLoading()
                }
            } else if (responseEvent.error is NetworkException) {
                view?.showLoginSuccess()
            } else {
                view?.showLoginError(responseEvent.error?.message ?: "")
            }
        }
    }

    @Subscribe
    fun onModifyPasswordResult(responseEvent: ResponseEvent<String>) {
        if (responseEvent.eventType == EventType.UPDATE_PASSWORD) {
            if (responseEvent.error == null) {
                // Success only hides loading. The String payload is never read.
                view?.hideLoading()
            } else if (responseEvent.error is NetworkException){
                view?.showLoginSuccess()
            } else {
                view?.showPasswordError(responseEvent.error?.message ?: "")
            }

        }
    }

    @Subscribe
    fun onSignUpResult(responseEvent: ResponseEvent<TokenEntity>) {
        if (responseEvent.eventType == EventType.SING_UP) {
            if (responseEvent.error == null) {
                // The token is saved before refreshUser is called on the view.
                saveToken(responseEvent.data!!.token)
                view?.refreshUser()
            } else if (responseEvent.error is NetworkException){
                view?.showLoginSuccess()
            } else {
                view?.showVerifyError(responseEvent.error?.message ?: "")
            }
        }
    }

    @Subscribe
    fun onUpdateUserForgottenPwdResult(responseEvent: ResponseEvent<TokenEntity>) {
        if (responseEvent.eventType == EventType.RESET_PASSWORD_FORGET) {
            if (responseEvent.error == null) {
                // The token is saved before showLoading. The same order is used by onLoginResult.
                responseEvent.data!!.token.run {
                    saveToken(this)
                    view?.showLoading()
                }

            } else if (responseEvent.error is NetworkException){
                view?.showLoginSuccess()
            } else {
                view?.showLoginError(responseEvent.error?.message ?: "")
            }
        }
    }

}
