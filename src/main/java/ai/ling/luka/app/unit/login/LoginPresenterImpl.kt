/*
 * Signs in through SignRepo and waits for the SING_IN event. On success the token is saved through
 * SignInSession under the chosen region, and afterLogin then loads the user's data. Account
 * storage is passed straight to SignInSession.
 */
package ai.ling.luka.app.unit.login

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.TokenEntity
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.repo.entity.UserAccount
import android.app.Activity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Signs in with a phone number and password
 */
class LoginPresenterImpl(private val view: LoginContract.LoginView) : LoginContract.LoginPresenter {

    private var region = SignRepo.defaultRegion

    override fun login(phone: String, password: String, region: String) {
        // Kept for the response, which carries no region, so that saveToken uses the region of
        // this request.
        this.region = region
        registerEventBus()
        view.onLoginStart()
        SignRepo.signIn(region, phone, password)
    }

    override fun afterLogin(activity: Activity?) = SignInSession.continueInto(activity)

    override fun saveAccount(account: UserAccount) = SignInSession.saveAccount(account)

    override fun getSavedAccount() = SignInSession.getSavedAccount()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(event: ResponseEvent<*>) {
        if (event.eventType != EventType.SING_IN) {
            return
        }
        // The first SING_IN result ends the wait, whether it succeeded or not.
        unregisterEventBus()
        val token = (event.data as? TokenEntity)?.token
        // An error, or a missing or empty token, ends in onLoginError.
        if (event.error == null && !token.isNullOrEmpty()) {
            SignInSession.saveToken(region, token)
            view.onLoginSuccess()
        } else {
            view.onLoginError(event.error?.message ?: "")
        }
    }
}
