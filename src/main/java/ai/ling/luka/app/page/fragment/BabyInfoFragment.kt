/*
 * Hosts the baby profile screen inside BabyInfoActivity. The init block builds a BabyInfoLayout,
 * puts its main view in a scroll view and its bottom view in the activity's bottomLayout, and
 * links the avatar permission request to BabyInfoPermissions. Each time the fragment is shown it
 * subscribes the presenter, refreshes account info and adapts the layout to intentType, so
 * setIntentType must be called before then. Presenter answers arrive through the view callbacks,
 * which end the loading, store results in PreferenceStore, show errors in the layout, or leave the
 * activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.AddFamilyEntrance
import ai.ling.luka.app.analysis.enum_.AddFamilyType
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.RoleEntity
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.fragment.BabyInfoPermissions.handlePermissionResult
import ai.ling.luka.app.page.fragment.BabyInfoPermissions.requestCamera
import ai.ling.luka.app.page.fragment.BabyInfoPermissions.requestCameraAndStorage
import ai.ling.luka.app.page.layout.BabyInfoLayout
import ai.ling.luka.app.presenter.BabyInfoPresenter
import ai.ling.luka.app.presenter.contract.ChildInfoView
import ai.ling.luka.app.presenter.contract.QuavoVexView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.animation.AnimationHelper
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import app.settings.PreferenceStore
import permissions.dispatcher.PermissionUtils
import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import java.io.File
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.nestedScrollView

class BabyInfoFragment : BaseFragment(), QuavoVexView {
    var editing = false
    /**
     * Subscribed in onFragmentShow and unsubscribed in onDestroy.
     */
    val presenter: ChildInfoView = BabyInfoPresenter(this)
    lateinit var babyInfoLayout: BabyInfoLayout
    /**
     * Empty until setIntentType is called. Only "intent_type_setting" and
     * "intent_type_create_baby" change what onFragmentShow does; any other value leaves the layout
     * as built.
     */
    private var intentType = ""
    /**
     * Localized role names for the identity button. The list is cleared and refilled on each
     * showRoles, so repeated role lists never pile up.
     */
    private val roleNames = arrayListOf<String>()

    init {
        addContent {
            babyInfoLayout = BabyInfoLayout(this@BabyInfoFragment).apply {
                // In the China region, when camera permission is missing, an explanation tip is
                // shown first; the permission request below runs in every case.
                this.onPermissionRequest = {
                    if (PreferenceStore.isChinaRegion() && !PermissionUtils.hasSelfPermissions(this@BabyInfoFragment.context, Manifest.permission.CAMERA)) {
                        (activity as? BaseActivity)?.showPermissionTip(getAppString(R.string.need_camera_permission_des),
                            getAppString(R.string.need_grant_permission_avatar))
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        this@BabyInfoFragment.requestCamera()
                    } else {
                        this@BabyInfoFragment.requestCameraAndStorage()
                    }
                }
            }
            relativeLayout {
                nestedScrollView {
                    addView(babyInfoLayout.createView(context))
                }.lparams {
                    width = matchParent
                    height = matchParent
                }

                (context as BabyInfoActivity).bottomLayout.addView(babyInfoLayout.createBottomView(context))
            }
        }
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        presenter.subscribe()
        presenter.refreshAccountInfo()

        // Hands llNext to AnimationHelper with a 20f offset for when the soft keyboard is shown.
        AnimationHelper.translateViewWhenKeyBoardVisible(activity, babyInfoLayout.llNext, 20f)
        // Coming from settings, cached values are restored, and the fields are locked unless
        // editing is true. When creating a baby, the next button reads "finish" instead.
        if (intentType == "intent_type_setting") {
            babyInfoLayout.restoreFromCache()
            if (!editing) {
                babyInfoLayout.disableEditing()
            }
        } else if (intentType == "intent_type_create_baby") {
            babyInfoLayout.txtNext.text = getAppString(R.string.finish)
        }
    }

    override fun showFamilySaveError(errorMsg: String) {
        dismissLoading()
        babyInfoLayout.showError(errorMsg)
    }

    override fun showFamilyError(errorMsg: String) {
        dismissLoading()
        babyInfoLayout.showError(errorMsg)
    }

    override fun showFamilyChild(childInfo: ChildInfo) {
        AnalysisManager.track(AnalysisEventPool2.ChildModifyNickname,
            AnalysisManager.isSuccessKey to true,
            AnalysisManager.childIdKey to childInfo.childId
        )

        dismissLoading()
        PreferenceStore.saveChildInfo(childInfo)
        // When editing with an identity chosen, the page stays open for the role update. Otherwise
        // saving the child info is the last step and the activity closes.
        if (editing && babyInfoLayout.btnIdentity.text.isNotEmpty()) {
            presenter.updateChildRole(
                PreferenceStore.childId,
                babyInfoLayout.toRoleName(babyInfoLayout.btnIdentity.text.toString())
            )
        } else {
            activity?.finish()
        }
    }

    override fun showQuavoVex(quavoVex: QuavoVex) {
        AnalysisManager.track(
            AnalysisEventPool2.AddQuavoVex,
            AnalysisManager.bookTagKey to AddFamilyType.CREATE,
            AnalysisManager.lightValueKey to quavoVex.familyId,
            AnalysisManager.modelLinkAltKey to PreferenceStore.userId,
            AnalysisManager.recommendBookNameKey to AddFamilyEntrance.CREATE_BABY
        )

        // Stores the shown identity text as the child's role before leaving for MainActivity.
        PreferenceStore.childRole = babyInfoLayout.btnIdentity.text.toString()

        dismissLoading()
        // Opens MainActivity with key_select_home_tab set to 1, then finishes this activity so
        // that going back does not return here.
        activity?.startActivity<MainActivity>(
            "key_select_home_tab" to 1
        )
        activity?.finish()
    }

    override fun showFamilyLoadError(errorMsg: String) {
        dismissLoading()
        ToastUtils.show(getAppString(R.string.get_data_error))
        babyInfoLayout.showError(errorMsg)
    }

    override fun showFamilyAvatar(avatar: String) {
        // Marks the avatar as chosen by the user before the new URL is set.
        babyInfoLayout.hasCustomAvatar = true

        AnalysisManager.track(
            AnalysisEventPool2.ChildModifyAvatar,
            AnalysisManager.isSuccessKey to true,
            AnalysisManager.childIdKey to PreferenceStore.childId
        )

        dismissLoading()
        babyInfoLayout.avatarUrl = avatar
    }

    override fun showFamilyLoading() {
        dismissLoading()
        // Ends the loading indicator and shows the loading text in the layout's error display.
        babyInfoLayout.showError(getAppString(R.string.loading))
    }

    override fun showFamilyRemoveError(errorMsg: String) {
        dismissLoading()
        babyInfoLayout.showError(errorMsg)
    }

    override fun showRoles(roleList: List<RoleEntity>) {
        dismissLoading()
        // The layout gets its own mutable copy of the roles, so later changes to it do not touch
        // roleList.
        babyInfoLayout.roles = roleList.toMutableList()

        roleNames.clear()
        roleList.forEach {
            roleNames.add(it.localizedName)
        }
        babyInfoLayout.btnIdentity.list = roleNames
    }

    /**
     * Finishes the activity whether isSuccess is true or false, after storing the identity text as
     * the role.
     */
    override fun showFamilyResult(isSuccess: Boolean) {
        dismissLoading()

        PreferenceStore.childRole = babyInfoLayout.btnIdentity.text.toString()

        activity?.finish()
    }

    override fun uploadFamilyAvatar(appAvatarStsEntity: AppAvatarStsEntity) {
        // Passes the upload credentials and the layout's chosen avatarFile to the presenter for
        // upload.
        presenter.uploadChildAvatar(
            appAvatarStsEntity,
            babyInfoLayout.avatarFile ?: File("")
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result, whatever its requestCode, goes to the avatar button.
        babyInfoLayout.btnAvatar.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    // The child info is being sent; showFamilyResult or an error answer ends the loading.
    fun prepareSubmit() {
        showLoading()
    }

    /**
     * Shows loading and starts image capture on the avatar button; dismissAvatarPicker does
     * exactly the same.
     */
    fun cancelAvatarPicker() {
        showLoading()
        babyInfoLayout.btnAvatar.captureImage()
    }

    fun dismissAvatarPicker() {
        showLoading()
        babyInfoLayout.btnAvatar.captureImage()
    }

    /**
     * Shows loading, then finishes the host activity; requireActivity throws if the fragment is
     * detached.
     */
    fun closePageAfterAction() {
        showLoading()
        requireActivity().finish()
    }

    fun closePage() {
        showLoading()
        requireActivity().finish()
    }

    fun setIntentType(type: String) {
        this.intentType = type
    }

    /**
     * For camera permission denied for good. Cancel ends the loading and closes the dialog;
     * confirm opens system settings and leaves the loading shown.
     */
    fun onNeverAskCamera() {
        showLoading()
        // 拒绝去设置相机权限
        val centerCommonDialog = CenterCommonDialog().apply {
            setOnCancelClick {
               this@BabyInfoFragment.dismissLoading()
               dismiss()
            }
            setOnConfirmClick {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            setTitle(getAppString(R.string.can_not_get_photo_title))
            setContent(getAppString(R.string.can_not_get_photo_des))
            setCancelText(getAppString(R.string.no_setting))
            setConfirmText(getAppString(R.string.go_to_setting))
        }

        centerCommonDialog.show(fragmentManager)
    }

    /**
     * Builds the same dialog as onNeverAskCamera, with the same titles, texts and button actions.
     */
    fun onNeverAskCameraOnAndroid12() {
        showLoading()
        val centerCommonDialog = CenterCommonDialog().
        apply {
            setOnCancelClick {
                this@BabyInfoFragment.dismissLoading()
                dismiss()
            }
            setOnConfirmClick {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            setTitle(getAppString(R.string.can_not_get_photo_title))
            setContent(getAppString(R.string.can_not_get_photo_des))
            setCancelText(getAppString(R.string.no_setting))
            setConfirmText(getAppString(R.string.go_to_setting))
        }

        centerCommonDialog.show(fragmentManager)
    }
    override fun onResume() {
        super.onResume()
        (context as? BaseActivity)?.popupPresenter?.refreshPopups()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: kotlin.Array<out kotlin.String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and the grant results are passed on; the permission names are not.
        handlePermissionResult(requestCode,
            grantResults
        )
    }
}
