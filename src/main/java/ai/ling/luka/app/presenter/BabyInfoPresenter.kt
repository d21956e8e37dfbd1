/*
 * Forwards baby-profile requests from the view to AccountRepo, then turns the repo's results,
 * which come back as ResponseEvent posts on EventBus, into calls on the view. Each request method
 * only starts the work; its answer arrives in one of the @Subscribe handlers, so the view must
 * call subscribe before requesting and unsubscribe when done. Avatar upload takes two steps:
 * requestAvatarSts gets temporary storage credentials, the handler passes them to the view through
 * uploadFamilyAvatar, and the view then calls uploadChildAvatar with the file.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.RoleEntity
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.presenter.contract.ChildInfoView
import ai.ling.luka.app.presenter.contract.QuavoVexView
import ai.ling.osslibrary.controller.OssUploader
import ai.ling.osslibrary.entity.OssEntity
import app.settings.PreferenceStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.UUID

/**
 * 宝贝资料：角色列表、新建宝贝（连同亲情圈）、修改宝贝资料与角色、上传宝贝头像
 */
class BabyInfoPresenter(private var view: QuavoVexView?) : ChildInfoView {

    init {
        // The presenter hands itself to the view at construction; every later view call goes
        // through the nullable view and is skipped when it is null.
        view?.setPresenter(this)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    // 获取角色列表
    override fun refreshAccountInfo() {
        AccountRepo.fetchRoleList()
    }

    // 修改宝贝资料
    override fun updateChildInfo(childInfo: ChildInfo) {
        AccountRepo.updateChildInfo(childInfo)
    }

    // 新建宝贝及其亲情圈
    override fun submitChildInfo(childInfo: ChildInfo, memberRoleName: String) {
        AccountRepo.createChildFamily(childInfo, memberRoleName)
    }

    override fun updateChildRole(childId: String, roleName: String) {
        AccountRepo.updateChildRole(childId, roleName)
    }

    // 请求头像 sts
    override fun requestAvatarSts() {
        // The event type tags the answer so that only onAvatarStsResult here acts on it.
        AccountRepo.fetchAppAvatarSts(EventType.GET_BABY_INFO_APP_AVATAR_STS)
    }

    override fun uploadChildAvatar(appAvatarStsEntity: AppAvatarStsEntity, file: File) {
        val ossEntity = OssEntity(
            appAvatarStsEntity.accessKeySecret,
            appAvatarStsEntity.accessKeyId,
            appAvatarStsEntity.expiration,
            appAvatarStsEntity.securityToken,
            appAvatarStsEntity.endpoint,
            appAvatarStsEntity.bucket
        )
        // The OSS client is set up with these STS values on each upload, before the upload uses
        // it.
        OssUploader.initOssClient(PbrApplication.app, ossEntity)
        // Each upload gets its own object key, so a new avatar never reuses an earlier one.
        val path = appAvatarStsEntity.avatarPath + "child/" +
                PreferenceStore.userId + "_" +
                UUID.randomUUID() +
                ".png"
        // The progress callback fires as bytes go out; the avatar URL reaches the view only when
        // the sent size equals the total, that is, on the last report.
        OssUploader.uploadByFilePathWithObjectKey(path, file) { currentSize: Long, totalSize: Long ->
            if (currentSize == totalSize) {
                view?.showFamilyAvatar(OssUploader.publicUrl(path))
            }
        }
    }

    /**
     * EventBus picks subscribers by the event's class, and the generic argument of ResponseEvent
     * is erased, so every handler here receives every ResponseEvent; each handler returns early
     * unless the event type is its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoleListResult(result: ResponseEvent<List<RoleEntity>>) {
        if (result.eventType != EventType.GET_ROLE_LIST) return
        val error = result.error
        if (error == null) {
            // A successful answer with no data shows an empty role list rather than an error.
            view?.showRoles(result.data.orEmpty())
        } else {
            view?.showFamilyLoadError(error.message ?: "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvatarStsResult(result: ResponseEvent<AppAvatarStsEntity>) {
        if (result.eventType != EventType.GET_BABY_INFO_APP_AVATAR_STS) return
        val error = result.error
        val sts = result.data
        // Success needs both no error and non-null data; a success with null data falls into the
        // error branch with an empty message.
        if (error == null && sts != null) {
            view?.uploadFamilyAvatar(sts)
        } else {
            view?.showFamilyError(error?.message ?: "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChildFamilyCreated(result: ResponseEvent<QuavoVex>) {
        if (result.eventType != EventType.CREATE_CHILD_FAMILY_LOOP) return
        val error = result.error
        val quavoVex = result.data
        if (error == null && quavoVex != null) {
            view?.showQuavoVex(quavoVex)
        } else {
            view?.showFamilySaveError(error?.message ?: "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChildInfoUpdated(result: ResponseEvent<ChildInfo>) {
        if (result.eventType != EventType.UPDATE_CHILD_INFO) return
        val error = result.error
        val child = result.data
        if (error == null && child != null) {
            view?.showFamilyChild(child)
        } else {
            view?.showFamilySaveError(error?.message ?: "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChildRoleUpdated(result: ResponseEvent<Boolean>) {
        if (result.eventType != EventType.UPDATE_CHILD_INFO_ROLE) return
        val error = result.error
        if (error == null) {
            // A null result counts as false.
            view?.showFamilyResult(result.data == true)
        } else {
            view?.showFamilyError(error.message ?: "")
        }
    }
}
