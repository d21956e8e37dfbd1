/*
 * Signs the user out through AccountRepo and reacts to the SIGN_OUT result delivered on the event
 * bus. The constructor hands the presenter to the view, and subscribe must run before logout so
 * the result arrives. On success, or on a non-network error, the session and user info in
 * PreferenceStore are cleared and the content state is shown. A network error shows the empty
 * state and keeps the session.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.presenter.contract.SettingsView2
import ai.ling.luka.app.presenter.contract.TypedListView
import app.settings.PreferenceStore
import org.greenrobot.eventbus.Subscribe

class LogoutPresenter(private var view: TypedListView?) : SettingsView2 {

    init {
        view?.setPresenter(this)
    }

    /**
     * Returns without a result. The outcome comes back through onLogoutResult.
     */
    fun logout() {
        AccountRepo.signOut()
    }

    override fun registerEventBus() {
        super<SettingsView2>.registerEventBus()
    }

    override fun unregisterEventBus() {
        super<SettingsView2>.unregisterEventBus()
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread and the view calls
     * happen there.
     */
    @Subscribe
    fun onLogoutResult(responseEvent: ResponseEvent<Boolean>) {
        if (responseEvent.eventType == EventType.SIGN_OUT) {
            if (responseEvent.error == null) {
                // data is asserted non-null when error is null, so a null payload throws. A false
                // result calls showError with an empty string, because error is null in this
                // branch.
                if (responseEvent.data!!) {
                    with(PreferenceStore.instance) {
                        clearAllSession()
                        clearUserInfo()
                    }
                    view?.showContent()
                } else {
                    view?.showError(responseEvent.error?.message ?: "")
                }
            } else if (responseEvent.error is NetworkException) {
                view?.showEmpty()
            } else {
                // Other server errors still clear the local session
                with(PreferenceStore.instance) {
                    clearAllSession()
                    clearUserInfo()
                }
                view?.showContent()
            }
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun detachView() {
        // The view is cleared before unregistering, so an event handled during teardown only
        // reaches null-safe calls.
        view = null
        unregisterEventBus()
    }
}
