/*
 * Defines how the profile editing screen and its presenter talk. The avatar upload reports its
 * finished path or an error. Submitting the profile reports start, success or failure. start and
 * stop register the presenter on the event bus and remove it.
 */
package ai.ling.luka.app.unit.userinfo

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import java.io.File

interface UserInfoContract {

    interface UserInfoView : BaseView<UserInfoPresenter> {
        fun resetHeaderSelector()
        fun onAvatarUploaded(avatar: String, isDefault: Boolean)
        fun onUploadError(errorMsg: String)
        fun onSubmitStarted()
        fun onSubmitSuccess()
        fun onSubmitError(errorMsg: String)
    }

    interface UserInfoPresenter : BasePresenter {
        fun uploadAvatar(file: File, isDefault: Boolean)
        fun submit(avatar: String, nickname: String, roleId: String, weChatName: String)
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
