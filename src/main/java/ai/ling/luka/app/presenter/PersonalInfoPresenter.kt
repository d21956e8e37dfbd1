/*
 * Runs two account flows, an avatar upload and the creation of user info, and sends their results
 * to an optional view. onAvatarCropped requests upload credentials. Their result reaches
 * onGetAppAvatarStsResult, which passes them to the view's uploadAvatar. This presenter's
 * uploadAvatar uses those credentials to set up the storage client, uploads the file under a
 * unique key and shows the public URL when it finishes. createUserInfo sends the entity, and
 * onUploadPersonInfoRequestResult routes the reply. For both flows, network errors go to
 * showUploadStart and other errors go to message handlers.
 */
package ai.ling.luka.app.presenter

import account.UserInfoEntity
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.presenter.contract.AvatarUploadView
import ai.ling.luka.app.presenter.contract.LifecycleContract12
import ai.ling.osslibrary.controller.OssUploader
import ai.ling.osslibrary.entity.OssEntity
import app.settings.PreferenceStore
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.UUID

class PersonalInfoPresenter(view: AvatarUploadView?) : LifecycleContract12 {

    /**
     * Nullable so that detachView can drop the view; every use is a safe call, so events or upload
     * progress that arrive after detaching do nothing.
     */
    var view: AvatarUploadView? = null
        private set

    init {
        this.view = view
        // Links the view back to this presenter as soon as it is built.
        this.view?.setPresenter(this)
    }

    // 上传头像
    fun uploadAvatar(appAvatarStsEntity: AppAvatarStsEntity, file: File) {
        // The fields are passed by position, so their order must match the OssEntity constructor.
        val ossEntity = OssEntity(
                appAvatarStsEntity.accessKeySecret,
                appAvatarStsEntity.accessKeyId,
                appAvatarStsEntity.expiration,
                appAvatarStsEntity.securityToken,
                appAvatarStsEntity.endpoint,
                appAvatarStsEntity.bucket)

        // The client is initialised again for each upload with the fresh credentials, before the
        // upload starts.
        OssUploader.initOssClient(PbrApplication.app, ossEntity)

        // The key has the form avatarPath + "user/" + userId + "_" + random UUID + ".png", for
        // example "p/user/42_<uuid>.png". The UUID keeps uploads from the same user on separate
        // keys.
        val path = appAvatarStsEntity.avatarPath + "user/" +
                PreferenceStore.instance.userId + "_" +
                UUID.randomUUID() +
                ".png"
        // 上传完成时显示头像（对象的地址）
        OssUploader.uploadByFilePathWithObjectKey(path, file) { currentSize: Long, totalSize: Long ->
            if(currentSize == totalSize) {
                view?.showAvatar(OssUploader.publicUrl(path))
            }
        }
    }

    // 请求头像 sts
    fun onAvatarCropped() {
        AccountRepo.fetchAppAvatarSts(EventType.GET_PERSONAL_APP_AVATAR_STS)
    }

    // 创建个人信息
    fun createUserInfo(userInfo: UserInfoEntity) {
        AccountRepo.uploadUserInfo(userInfo,EventType.CREATE_USER_INFO)
    }

    @Subscribe
    fun onGetAppAvatarStsResult(responseEvent: ResponseEvent<AppAvatarStsEntity>) {
        // Both handlers take ResponseEvent, so the event type is what keeps each handler to its
        // own request.
        if (responseEvent.eventType != EventType.GET_PERSONAL_APP_AVATAR_STS) return
        if (responseEvent.error == null) {
            // A successful result must carry data, or the !! throws.
            view?.uploadAvatar(responseEvent.data!!)
        } else {
            if (responseEvent.error is NetworkException) {
                view?.showUploadStart()
            } else {
                // A missing message becomes an empty string.
                view?.showSaveError(responseEvent.error?.message ?: "")
            }
        }
    }

    @Subscribe
    fun onUploadPersonInfoRequestResult(responseEvent: ResponseEvent<UserInfoEntity>) {
        if(responseEvent.eventType != EventType.CREATE_USER_INFO) {
            return
        }
        if (responseEvent.error == null) {
            view?.updateUserInfo(responseEvent.data!!)
        } else {
            if (responseEvent.error is NetworkException) {
                view?.showUploadStart()
            } else {
                view?.showUploadError(responseEvent.error?.message ?: "")
            }

        }
    }


    override fun subscribe() = registerEventBus()
    override fun detachView() {
        // The view is cleared before unregistering, so handlers and upload callbacks still running
        // stop reaching it.
        view = null
        unregisterEventBus()
    }

}
