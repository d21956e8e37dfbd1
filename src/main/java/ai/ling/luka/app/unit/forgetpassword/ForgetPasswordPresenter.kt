/*
 * Requests a reset captcha and the password reset, registering with the event bus before each, and
 * handles their events in onResponse. The reset's token is stored under the region kept at reset
 * time, which signs the user in. login then loads the user's data through SignInSession.
 */
package ai.ling.luka.app.unit.forgetpassword

import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.TokenEntity
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.unit.login.SignInSession
import android.app.Activity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sets a new password with an SMS captcha; the reset signs the user in
 */
class ForgetPasswordPresenter(private val view: ForgetPasswordContract.View) : ForgetPasswordContract.Presenter {

    /**
     * Set from resetPassword so that the token is saved under the region the reset was asked for.
     */
    private var region = SignRepo.defaultRegion

    override fun requestCaptcha(phone: String, region: String) {
        registerEventBus()
        SignRepo.getCaptcha(region, phone, CaptchaTypeEnum.RESET_PASSWORD)
    }

    override fun resetPassword(phone: String, captcha: String, password: String, region: String) {
        this.region = region
        registerEventBus()
        view.onResetStart()
        SignRepo.updateUserForgottenPwd(region, phone, password, captcha)
    }

    override fun login(activity: Activity?) = SignInSession.continueInto(activity)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        when (event.eventType) {
            EventType.SEND_CAPTCHA -> {
                if (event.error == null) {
                    view.onCaptchaSent()
                    view.onCaptchaSendSuccess()
                } else {
                    view.onError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
                }
            }
            EventType.RESET_PASSWORD_FORGET -> {
                // The reset result unregisters, but a captcha result does not, so a later captcha
                // result is still heard.
                unregisterEventBus()
                val token = (event.data as? TokenEntity)?.token
                // A success without a non-empty token is treated as a failure, with an empty
                // message when there is no error.
                if (event.error == null && !token.isNullOrEmpty()) {
                    SignInSession.saveToken(region, token)
                    view.onResetSuccess()
                } else {
                    view.onResetError(event.error?.message ?: "")
                }
            }
            else -> {}
        }
    }
}
