/*
 * Asks AccountRepo to change the password and reports the start, success or failure to the view.
 * The result arrives as an UPDATE_PASSWORD event, heard only between onResume and onPause.
 */
package ai.ling.luka.app.unit.modifypassword

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.repo.AccountRepo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ModifyPasswordPresenter(private val view: ModifyPasswordContract.View2) : ModifyPasswordContract.Presenter {

    override fun modifyPassword(oldPassword: String, newPassword: String) {
        view.onSubmitStart()
        AccountRepo.updatePassword(oldPassword, newPassword)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType == EventType.UPDATE_PASSWORD) {
            if (event.error == null) {
                view.onSubmitSuccess()
            } else {
                // A null error message is shown as an empty string.
                view.onSubmitFailed(event.error?.message ?: "")
            }
        }
    }
}
