/*
 * Hosts the personal info form from PersonalInfoLayout and serves as the avatar upload view for
 * PersonalInfoPresenter. A camera tap asks for permissions through PersonalInfoPermissions, and
 * the grant callbacks start image capture on the layout's avatar button, which also receives
 * activity results. Once the presenter supplies upload credentials, the picked avatar file is
 * uploaded, and the resulting URL marks the header as changed. When user info comes back, the
 * layout saves it and the activity closes. The upload and save error callbacks hide the loading
 * indicator before showing their message.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import account.UserInfoEntity
import ai.ling.luka.app.page.activity.PersonalInfoActivity
import ai.ling.luka.app.page.fragment.PersonalInfoPermissions.handlePermissionResult
import ai.ling.luka.app.page.fragment.PersonalInfoPermissions.requestCamera
import ai.ling.luka.app.page.fragment.PersonalInfoPermissions.requestCameraAndStorage
import ai.ling.luka.app.page.layout.PersonalInfoLayout
import ai.ling.luka.app.presenter.PersonalInfoPresenter
import ai.ling.luka.app.presenter.contract.AvatarUploadView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import org.jetbrains.anko.matchParent

/**
 * 个人信息：头像（拍照/相册，裁剪后经 OSS 上传）、昵称、社交账号
 * 来源 intent_type_from：注册流程或个人页（个人页返回时由页面保存）
 */
class PersonalInfoFragment : BaseFragment(), AvatarUploadView {

    val presenter = PersonalInfoPresenter(this)

    private var sourceType: String? = null

    /**
     * A single lazy instance builds both the main view and the bottom bar view, and later receives
     * results, errors and the new avatar.
     */
    val infoView by lazy {
        PersonalInfoLayout(this).apply {
            onPermissionRequest = {
                // Android 10 起相机与存储一起申请
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) requestCamera() else requestCameraAndStorage()
            }
        }
    }

    init {
        generateView {
            // The bottom view is added only when the host is PersonalInfoActivity with a bottom
            // bar; with any other host it is never added.
            addView(infoView.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
            (activity as? PersonalInfoActivity)?.bottomLayout?.addView(infoView.createBottomView(requireContext()))
        }
    }

    fun setSourceType(type: String?) {
        sourceType = type
    }

    override fun start() {
        super.start()
        presenter.subscribe()
        // Runs on each start, after the presenter has subscribed.
        infoView.refreshFromPreferences()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with subscribe in start, but detaches only when the fragment itself is destroyed.
        presenter.detachView()
    }

    /**
     * Only shows the loading indicator. updateUserInfo or one of the error callbacks hides it
     * again.
     */
    fun onNextClick() = showLoading()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera and gallery results are forwarded to the avatar button, which handles its own
        // request codes.
        infoView.btnAvatar.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is passed to PersonalInfoPermissions.handlePermissionResult
        // together with the request code.
        handlePermissionResult(requestCode, grantResults)
    }

    fun onCameraPermissionGranted() {
        infoView.btnAvatar.captureImage()
    }

    /**
     * Both grant paths end in the same capture call; only the permissions asked for differ by
     * Android version.
     */
    fun onCameraAndStoragePermissionGranted() {
        infoView.btnAvatar.captureImage()
    }

    fun showCameraPermissionRationale() = ToastUtils.showDefault(getAppString(R.string.need_camera_permission_des))

    fun showCameraAndStorageRationale() = ToastUtils.showDefault(getAppString(R.string.need_camera_permission_des))

    /**
     * Both denied paths show the same dialog, whose confirm opens the system settings screen.
     */
    fun showCameraPermissionDeniedDialog() = showOpenSettingsDialog()

    fun showCameraAndStorageDeniedDialog() = showOpenSettingsDialog()

    private fun showOpenSettingsDialog() {
        CenterCommonDialog().apply {
            title = this@PersonalInfoFragment.getAppString(R.string.can_not_get_photo_title)
            content = this@PersonalInfoFragment.getAppString(R.string.can_not_get_photo_des)
            cancelText = this@PersonalInfoFragment.getAppString(R.string.no_setting)
            confirmText = this@PersonalInfoFragment.getAppString(R.string.go_to_setting)
            setOnConfirmClick { startActivity(Intent(Settings.ACTION_SETTINGS)) }
        }.show(childFragmentManager, "personal_info_permission")
    }

    override fun showUploadStart() {
        // Hides loading and shows the generic network error toast.
        hideLoading()
        ToastUtils.showDefault(getAppString(R.string.network_error))
    }

    override fun showUploadError(errorMsg: String) {
        hideLoading()
        infoView.showError(errorMsg)
    }

    override fun uploadAvatar(appAvatarStsEntity: AppAvatarStsEntity) {
        // With no avatar file picked, the credentials are dropped and nothing is uploaded.
        infoView.avatarFile?.let { presenter.uploadAvatar(appAvatarStsEntity, it) }
    }

    override fun showSaveError(errorMsg: String) {
        hideLoading()
        infoView.showError(errorMsg)
    }

    /**
     * OSS 上传完成的回调不在主线程
     */
    override fun showAvatar(avatar: String) {
        // Nothing is updated if the activity is already gone when the upload finishes.
        activity?.runOnUiThread {
            infoView.originalHeaderUrl = avatar
            infoView.headerChanged = true
            infoView.btnAvatar.headerUrl = avatar
        }
    }

    override fun updateUserInfo(userInfo: UserInfoEntity) {
        hideLoading()
        // The returned info is saved through the layout before the page closes.
        infoView.saveUserInfo(userInfo)
        activity?.finish()
    }
}
