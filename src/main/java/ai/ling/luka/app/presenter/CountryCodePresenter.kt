/*
 * Presents the country code list: fetchCountryCodes asks SignRepo for it, and the result comes
 * back as a ResponseEvent to the @Subscribe handler, which picks the view's empty, error or list
 * state. subscribe calls registerEventBus, and unsubscribe drops the view and calls
 * unregisterEventBus, so the handler is meant to run between those two calls.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.presenter.contract.CountryCodeView
import ai.ling.luka.app.presenter.contract.ReadyView
import ai.ling.luka.app.repo.entity.CountryCodeEntity

class CountryCodePresenter(view: CountryCodeView?): ReadyView {

    private var view: CountryCodeView? = view

    init {
        view?.setPresenter(this)
    }

    fun fetchCountryCodes() {
        SignRepo.instance.getCountryCodeList()
    }

    @Subscribe
    fun onCountryCodeListResult(responseEvent: ResponseEvent<List<CountryCodeEntity>>) {
        // Events of other types on the bus are ignored.
        if (responseEvent.eventType != EventType.COUNTRY_LIST) {
            return
        }
        // Network failures show the empty state, and other errors show their message, which is
        // blank when the exception has none.
        responseEvent.error?.also { ex ->
            when(ex) {
                is NetworkException -> view?.showEmpty()
                else -> view?.showError(ex.message ?: "")
            }

        } ?: run {
            view?.showCountryCodes(responseEvent.data as MutableList<CountryCodeEntity>)
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        view = null
        unregisterEventBus()
    }
}
