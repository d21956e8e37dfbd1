/*
 * Avatar upload view whose presenter type is LifecycleContract12; it reports upload start and
 * errors, save errors, displays the avatar and refreshes user info.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import account.UserInfoEntity
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException

interface AvatarUploadView: BaseView<LifecycleContract12> {
    fun showUploadStart()
    fun showUploadError(errorMsg: String)
    /**
     * Declares the OSS client and service exceptions for Java callers.
     */
    @Throws(ClientException::class, ServiceException::class)
    fun uploadAvatar(appAvatarStsEntity: AppAvatarStsEntity)
    fun showSaveError(errorMsg: String)
    fun showAvatar(avatar: String)
    fun updateUserInfo(userInfo: UserInfoEntity)
}
