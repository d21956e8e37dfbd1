/*
 * Starts the sign-out request and reports the outcome when the SIGN_OUT ResponseEvent arrives on
 * the main thread. The answer is only received while the presenter is subscribed.
 */
package ai.ling.luka.app.unit.setting

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.AccountRepo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Signs out on the server; only a network failure keeps the user signed in here
 */
class SettingPresenterImpl(private val view: SettingContract.SettingView) : SettingContract.SettingPresenter {

    override fun logout() {
        // The view is told first, so it can show progress before the request leaves.
        view.onLogoutStarted()
        AccountRepo.signOut()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType == EventType.SIGN_OUT) {
            // Any other error, or none, reports success. For example, a server error still ends
            // with onLogoutSucceeded.
            if (event.error is NetworkException) {
                view.onLogoutFailed(event.error?.message ?: "")
            } else {
                view.onLogoutSucceeded()
            }
        }
    }
}
