/*
 * Defines how the settings screen and its presenter talk for logging out. The view is told when
 * logout starts, succeeds or fails. subscribe and unsubscribe handle event bus registration.
 */
package ai.ling.luka.app.unit.setting

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView

interface SettingContract {

    interface SettingView : BaseView<SettingPresenter> {
        fun onLogoutStarted()
        fun onLogoutSucceeded()
        fun onLogoutFailed(errorMsg: String)
    }

    interface SettingPresenter : BasePresenter {
        fun logout()
        override fun subscribe() = registerEventBus()
        override fun unsubscribe() = unregisterEventBus()
    }
}
