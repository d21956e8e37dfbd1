/*
 * Handles the first sign-up steps: requestSignInit asks SignRepo for the default country, and
 * sendSmsCode asks whether a phone number is registered in a region. The answers come back as
 * ResponseEvent objects to two handlers that filter by event type and update the view.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.presenter.contract.LifecycleContract1
import ai.ling.luka.app.presenter.contract.RegisterView
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import ai.ling.lib.skel.extension.Logger2
import org.greenrobot.eventbus.Subscribe

class SignPresenter(private var view: RegisterView?) :
    LifecycleContract1 {
    init {
        view?.setPresenter(this)
    }

    fun requestSignInit() {
        SignRepo.getDefaultCountry()
    }

    fun sendSmsCode(phoneNum: String, region: String) {
        SignRepo.isRegister(phoneNum, region)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        // With the view null, events delivered before unregistering end in no view call.
        this.view = null
        unregisterEventBus()
    }

    /**
     * Without a threadMode, EventBus calls this on the posting thread.
     */
    @Subscribe
    fun onDefaultCountryCodeResult(responseEvent: ResponseEvent<CountryCodeEntity>) {
        if (responseEvent.eventType != EventType.DEFAULT_COUNTRY) return

        if (responseEvent.error == null) {
            Logger2.log("onCountryCodeListResult---------->>  ${responseEvent.data}")
            // A success is expected to carry data, because the cast fails on null.
            view?.showCountryCode(responseEvent.data as CountryCodeEntity)
        } else {
            view?.showLoading()
        }
    }

    @Subscribe
    fun onIsRegisterResult(responseEvent: ResponseEvent<Boolean>) {
        if (responseEvent.eventType != EventType.IS_REGISTERED) return

        if (responseEvent.error == null) {
            val isRegistered = responseEvent.data as Boolean
            view?.showRegisteredState(isRegistered)
        } else {
            // A network failure gets its own view call; other errors show their message, or an
            // empty string when there is none.
            if (responseEvent.error is NetworkException) {
                view?.showRegistered()
            } else {
                view?.showError(responseEvent.error?.message ?: "")
            }
        }
    }
}
