/*
 * Declares the sign-up screen: the presenter asks for a captcha, registers the account, loads the
 * user's data and remembers the account. The view marks the captcha sent, shows loading and
 * errors, and hears the sign-up outcome.
 */
package ai.ling.luka.app.unit.register

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.UserAccount
import android.app.Activity

interface RegisterContract {

    interface RegisterView : BaseView<RegisterPresenter> {
        fun markCaptchaSent()
        fun showCaptchaSentToast()
        fun showError(err: ErrorEntity)
        fun showLoading()
        fun onRegisterSuccess()
        fun onRegisterError(errorMsg: String)
    }

    interface RegisterPresenter : BasePresenter {
        fun requestCaptcha(phone: String, region: String)
        fun register(phone: String, captcha: String, password: String, region: String)
        fun loadUserInfo(activity: Activity?)
        fun saveAccount(account: UserAccount)
    }
}
