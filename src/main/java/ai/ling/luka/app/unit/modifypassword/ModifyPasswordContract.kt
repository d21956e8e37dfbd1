/*
 * Declares the password change screen. The presenter registers with the event bus on resume and
 * unregisters on pause, so results are heard only between those two calls.
 */
package ai.ling.luka.app.unit.modifypassword

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView

interface ModifyPasswordContract {

    interface View2 : BaseView<Presenter> {
        fun onSubmitStart()
        fun onSubmitSuccess()
        fun onSubmitFailed(errorMsg: String)
    }

    interface Presenter : BasePresenter {
        fun modifyPassword(oldPassword: String, newPassword: String)
        fun onResume() = registerEventBus()
        fun onPause() = unregisterEventBus()
    }
}
