/*
 * Declares the password reset screen: the presenter asks for an SMS captcha, resets the password
 * and goes on into the app, and the view hears the captcha and reset outcomes.
 */
package ai.ling.luka.app.unit.forgetpassword

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import android.app.Activity

interface ForgetPasswordContract {

    interface View : BaseView<Presenter> {
        fun onCaptchaSent()
        fun onCaptchaSendSuccess()
        fun onError(err: ErrorEntity)
        fun onResetStart()
        fun onResetSuccess()
        fun onResetError(errorMsg: String)
    }

    interface Presenter : BasePresenter {
        fun requestCaptcha(phone: String, region: String)
        fun resetPassword(phone: String, captcha: String, password: String, region: String)
        fun login(activity: Activity?)
    }
}
