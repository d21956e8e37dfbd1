/*
 * Requests a sign-up captcha and the sign-up itself through SignRepo, registering with the event
 * bus before each, and handles both events in onResponse. The sign-up token is saved under the
 * region kept at sign-up time, and loadUserInfo then goes on through SignInSession.
 */
package ai.ling.luka.app.unit.register

import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.TokenEntity
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.UserAccount
import ai.ling.luka.app.unit.login.SignInSession
import android.app.Activity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Signs up with a phone number, an SMS captcha and a password
 */
class RegisterPresenterImpl(private val view: RegisterContract.RegisterView) : RegisterContract.RegisterPresenter {

    /**
     * Overwritten by register so that the saved token matches the region of the sign-up request.
     */
    private var region = SignRepo.defaultRegion

    override fun requestCaptcha(phone: String, region: String) {
        registerEventBus()
        SignRepo.getCaptcha(region, phone, CaptchaTypeEnum.SIGN_UP)
    }

    override fun register(phone: String, captcha: String, password: String, region: String) {
        this.region = region
        registerEventBus()
        view.showLoading()
        SignRepo.signUp(region, phone, password, captcha)
    }

    override fun loadUserInfo(activity: Activity?) = SignInSession.continueInto(activity)

    override fun saveAccount(account: UserAccount) = SignInSession.saveAccount(account)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        when (event.eventType) {
            EventType.SEND_CAPTCHA -> {
                if (event.error == null) {
                    view.markCaptchaSent()
                    // The captcha is marked sent before the toast, and both happen only on
                    // success.
                    view.showCaptchaSentToast()
                } else {
                    view.showError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
                }
            }
            EventType.SING_UP -> {
                // Only the sign-up result unregisters; a captcha result leaves the registration in
                // place.
                unregisterEventBus()
                val token = (event.data as? TokenEntity)?.token
                // An error, or a success with a null or empty token, is reported as a failure.
                if (event.error == null && !token.isNullOrEmpty()) {
                    SignInSession.saveToken(region, token)
                    view.onRegisterSuccess()
                } else {
                    view.onRegisterError(event.error?.message ?: "")
                }
            }
            else -> {}
        }
    }
}
