/*
 * Sends and verifies phone captchas through SignRepo, then turns the results, which arrive as
 * ResponseEvent objects on the event bus, into calls on an ErrorMessageView. The view can be null
 * and is cleared in detach, so every view call uses a safe call, and a result handled after detach
 * reaches no view. subscribe has to run before the handlers can receive anything.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.presenter.contract.AudioView
import ai.ling.luka.app.presenter.contract.ErrorMessageView

class CaptchaPresenter(private var view: ErrorMessageView?) : AudioView {

    /**
     * Registers itself with the view as soon as it is built; if the view is null, nothing happens.
     */
    init {
        view?.setPresenter(this)
    }

    override fun subscribe() {
        registerEventBus()
    }

    /**
     * The view is cleared before unregistering, so from here on no handler call reaches the view.
     */
    override fun detach() {
        view = null
        unregisterEventBus()
    }

    /**
     * Nothing is returned here; the outcome is handled only in onSendCaptchaResult below.
     */
    fun sendCaptcha(region: String, phoneNumber: String, type: CaptchaTypeEnum) {
        SignRepo.getCaptcha(region, phoneNumber, type)
    }

    fun verifyCaptcha(region: String, phoneNumber: String, captcha: String) {
        SignRepo.checkCaptchaIsValid(region, phoneNumber, captcha)
    }

    @Subscribe
    fun onSendCaptchaResult(responseEvent: ResponseEvent<Boolean>) {
        // Both handlers take the same ResponseEvent class, so each one ignores events whose
        // eventType is not its own.
        if (responseEvent.eventType != EventType.SEND_CAPTCHA) return
        if (responseEvent.error == null) {
            // A false result with no error shows nothing at all.
            if (responseEvent.data as Boolean) {
                view?.onSendSucceeded()
            }
        } else {
            // A NetworkException gets the generic network error; any other error passes its
            // message to showSendError, or an empty string if it has none.
            when (responseEvent.error) {
                is NetworkException -> {
                    view?.showNetworkError()
                }
                else -> {
                    view?.showSendError(responseEvent.error?.message ?: "")
                }
            }
        }
    }

    @Subscribe
    fun onCheckCaptchaIsValidResult(responseEvent: ResponseEvent<Boolean>) {
        if (responseEvent.eventType != EventType.CHECK_CAPTCHA) return
        if (responseEvent.error == null) {
            if (responseEvent.data as Boolean) {
                view?.onVerifySucceeded()
            } else {
                // Unlike sending, a false verification result is reported, using the wrong_captcha
                // app string.
                view?.showVerifyError(getAppString(R.string.wrong_captcha))
            }
        } else {
            when (responseEvent.error) {
                is NetworkException -> {
                    view?.showNetworkError()
                }
                else -> {
                    view?.showVerifyError(responseEvent.error?.message ?: "")
                }
            }
        }
    }
}
