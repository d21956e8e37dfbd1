/*
 * Uploads the parent's avatar in two steps and submits the profile. uploadAvatar keeps the file
 * and asks the server for storage credentials. When the GET_PERSONAL_APP_AVATAR_STS event arrives,
 * onResponse starts the upload with them, and the stored path is then handed to the view. submit
 * sends a UserInfoEntity, and the CREATE_USER_INFO event reports the outcome. Both answers come
 * through the event bus, so start must be called before either request.
 */
package ai.ling.luka.app.unit.userinfo

import account.SnsEntity
import account.UserInfoEntity
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.osslibrary.controller.OssUploader
import ai.ling.osslibrary.entity.OssEntity
import android.os.Handler
import android.os.Looper
import app.settings.PreferenceStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.UUID

/**
 * The parent's own profile: the avatar goes to the object store with credentials from the
 * server, the profile to the server
 */
class UserInfoPresenterImpl(private val view: UserInfoContract.UserInfoView) : UserInfoContract.UserInfoPresenter {

    /**
     * Holds the file and the isDefault flag until the credentials arrive. Only the latest pick is
     * kept: a second uploadAvatar before the answer replaces the first file.
     */
    private var pendingAvatar: Pair<File, Boolean>? = null

    override fun uploadAvatar(file: File, isDefault: Boolean) {
        pendingAvatar = file to isDefault
        // The picker is reset as soon as the file is taken, before any network work.
        view.resetHeaderSelector()
        AccountRepo.fetchAppAvatarSts(EventType.GET_PERSONAL_APP_AVATAR_STS)
    }

    override fun submit(avatar: String, nickname: String, roleId: String, weChatName: String) {
        view.onSubmitStarted()
        // The roleId is stored as the user's identity.
        val user = UserInfoEntity(nickname = nickname, avatar = avatar, identity = roleId)
        // The nickname from WeChat is sent as an sns account of type "wechat".
        user.sns = SnsEntity(type = "wechat", account = weChatName)
        AccountRepo.uploadUserInfo(user, EventType.CREATE_USER_INFO)
    }

    private fun upload(sts: AppAvatarStsEntity, file: File, isDefault: Boolean) {
        // The uploader is set up again with the new credentials for every upload.
        OssUploader.initOssClient(
            PbrApplication.app,
            OssEntity(sts.accessKeySecret, sts.accessKeyId, sts.expiration, sts.securityToken, sts.endpoint, sts.bucket)
        )
        // For example, avatarPath "a/" and user id 42 give "a/user/42_<random uuid>.png". The UUID
        // gives each upload its own key.
        val path = sts.avatarPath + "user/" + PreferenceStore.userId + "_" + UUID.randomUUID() + ".png"
        // The lambda is a progress callback. The view is told only when the uploaded byte count
        // equals the total.
        OssUploader.uploadByFilePathWithObjectKey(path, file) { currentSize: Long, totalSize: Long ->
            if (currentSize == totalSize) {
                // Posted to the main looper, so the view is updated on the main thread whatever
                // thread reports progress.
                Handler(Looper.getMainLooper()).post { view.onAvatarUploaded(path, isDefault) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        when (event.eventType) {
            EventType.GET_PERSONAL_APP_AVATAR_STS -> {
                // A credentials answer with no pending file is ignored.
                val avatar = pendingAvatar ?: return
                // Cleared before the result is checked, so a failed request does not leave the
                // file for a later event.
                pendingAvatar = null
                val sts = event.data as? AppAvatarStsEntity
                if (event.error == null && sts != null) {
                    upload(sts, avatar.first, avatar.second)
                } else {
                    view.onUploadError(event.error?.message ?: "")
                }
            }
            // Success or failure depends only on the error; the payload is not read.
            EventType.CREATE_USER_INFO -> if (event.error == null) {
                view.onSubmitSuccess()
            } else {
                view.onSubmitError(event.error?.message ?: "")
            }
            else -> {}
        }
    }
}
