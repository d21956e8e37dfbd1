/*
 * Declares the sign-in screen: the presenter signs in, goes on into the app afterwards and stores
 * or returns the remembered account, and the view hears the start and the outcome.
 */
package ai.ling.luka.app.unit.login

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.entity.UserAccount
import android.app.Activity

interface LoginContract {

    interface LoginView : BaseView<LoginPresenter> {
        fun onLoginStart()
        fun onLoginSuccess()
        fun onLoginError(errorMsg: String)
    }

    interface LoginPresenter : BasePresenter {
        fun login(phone: String, password: String, region: String)
        fun afterLogin(activity: Activity?)
        fun saveAccount(account: UserAccount)
        fun getSavedAccount(): UserAccount
    }
}
