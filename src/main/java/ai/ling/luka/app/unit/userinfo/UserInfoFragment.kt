/*
 * Builds and runs a profile form that collects an avatar, a nickname, a family role and a social
 * account name, then submits them through a presenter. The whole view tree is built in the init
 * block, and the presenter reports back through the view callbacks: avatar upload results, submit
 * start, success and error. The fields avatarUrl and avatarMissing are shared by those callbacks,
 * the role selector and submission. When the form has no avatar yet, choosing a role renders a
 * bundled picture and uploads it as a default avatar. flowType decides the button label, whether
 * existing data is prefilled, and where the user goes after a successful submit.
 */
package ai.ling.luka.app.unit.userinfo

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.isValidNickname
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ServerStateChecker
import ai.ling.luka.app.view.FormView
import ai.ling.luka.app.widget.setting.HeaderSelector
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.item.EditableSettingButton
import ai.ling.luka.app.view.item.WheelSelectorSettingButton
import ai.ling.skel.utils.ContentFilter
import app.screen.ScreenUtils
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.customView

class UserInfoFragment : BaseFragment(), UserInfoContract.UserInfoView {

    /**
     * Translates in both directions between stored role IDs and localized display names; any ID
     * not listed maps to the "others" string.
     */
    companion object RoleMapper {
        fun toDisplayName(roleID: String) = getStringRes(when (roleID) {
            "爸爸", "爸爸" -> R.string.user_info_text_father
            "妈妈" -> R.string.user_info_text_mother
            "爷爷" -> R.string.user_info_text_grandfather
            "奶奶" -> R.string.user_info_text_grandmother
            "姥爷" -> R.string.user_info_text_grandfather_father
            "姥姥" -> R.string.user_info_text_grandmother_mother
            else -> R.string.user_info_text_others
        })

        /**
         * Compares against the localized strings resolved at call time, so a name produced by
         * toDisplayName maps back to its ID. Any other text, including the "others" label or an
         * empty selector, yields the fallback ID.
         */
        fun toRoleId(localRoleName: String) = when (localRoleName) {
            getStringRes(R.string.user_info_text_father) -> "爸爸"
            getStringRes(R.string.user_info_text_mother) -> "妈妈"
            getStringRes(R.string.user_info_text_grandfather) -> "爷爷"
            getStringRes(R.string.user_info_text_grandmother) -> "奶奶"
            getStringRes(R.string.user_info_text_grandfather_father) -> "姥爷"
            getStringRes(R.string.user_info_text_grandmother_mother) -> "姥姥"
            else -> "其他"
        }
    }

    private lateinit var headerSelector: HeaderSelector
    private lateinit var nickname: EditableSettingButton
    private lateinit var weChatName: EditableSettingButton
    private lateinit var characterSelector: WheelSelectorSettingButton
    private lateinit var nextBtn: TextView
    private var avatarUploaded = false
    private lateinit var confirmDialog: CenterCommonDialog

    /**
     * onFragmentShow and onSubmitSuccess read this value, so setFlowType has to be called before
     * the fragment is shown.
     */
    private var flowType = AccountManager.flow.defaultFlow()
    private var avatarUrl = ""
    /**
     * Stays true after a default avatar upload because onAvatarUploaded stores isDefault here.
     * Each later role change can then replace the picture. A cropped upload, or loading a
     * non-blank saved URL, clears it.
     */
    private var avatarMissing = true
    private val userEntity = AppRepository.childRepository.currentUser()
    /**
     * Created against this view by default; setPresenter can replace it, and start/stop/submit go
     * to whichever instance is current.
     */
    private var presenter: UserInfoContract.UserInfoPresenter = UserInfoPresenterImpl(this)

    override fun setPresenter(p: UserInfoContract.UserInfoPresenter) {
        this.presenter = p
    }

    fun setFlowType(type: String) {
        flowType = type
    }

    /**
     * Decodes the drawable and writes it to a cache file on the IO scheduler. It then hands that
     * file to the presenter on the main thread with isDefault = true, so the later
     * onAvatarUploaded keeps avatarMissing set.
     */
    private fun uploadDefaultAvatar(resId: Int) {
        if (avatarMissing) {
            Observable.just(resId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(Function<Int, Bitmap> {
                        BitmapFactory.decodeResource(resources, resId)
                    })
                    .map(Function<Bitmap, File> {
                        // Every call writes the same avatar.png, so each new default replaces the
                        // previous file.
                        val pathStr = requireActivity().cacheDir.toString() + "/default_avatar/"
                        val path = File(pathStr)
                        if (!path.exists()) {
                            path.mkdir()
                        }
                        val file = File(pathStr + "avatar.png")
                        val bos = BufferedOutputStream(FileOutputStream(file))
                        // use closes the stream even if compress throws. Inside, `it` is the
                        // decoded Bitmap from the enclosing lambda, not the stream.
                        bos.use { _ ->
                            it.compress(Bitmap.CompressFormat.PNG, 80, bos)
                            bos.flush()
                        }
                        // The bitmap is freed once it is written, because only the file goes on to
                        // the upload.
                        it.recycle()
                        file
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer<File> { presenter.uploadAvatar(it, true) },
                            Consumer<Throwable> { /* The default avatar is optional; the form stays usable without it. */ })
        }
    }

    /**
     * Picks a drawable from the selector's position in the role list. For example, index 3 or 5
     * gives header_grandma, and any index past 5 gives header_other. The drawable is shown right
     * away, and then an upload is tried.
     */
    private fun applyDefaultHeader() {
        val headerRes = when (characterSelector.dialog.selectedIndex) {
            0 -> R.drawable.header_man
            1 -> R.drawable.header_woman
            2, 4 -> R.drawable.header_grandpa
            3, 5 -> R.drawable.header_grandma
            else -> R.drawable.header_other
        }
        headerSelector.ivHeader.setBackgroundResource(headerRes)
        uploadDefaultAvatar(headerRes)
    }

    override fun onFragmentShow() {
        super.onFragmentShow()

        // Only the complete flow prefills the form from the stored user. Any other flow starts
        // blank with a "next step" label.
        if (flowType == AccountManager.flow.completeFlow()) {
            loadUserInfo()
            nextBtn.text = getStringRes(R.string.user_info_button_complete)
        } else {
            nextBtn.text = getStringRes(R.string.global_common_next_step)
        }
    }

    private fun loadUserInfo() {
        // Nulls become empty strings. A user with a null or blank avatar therefore keeps
        // avatarMissing = true, and choosing a role will then upload a default picture.
        AppRepository.childRepository.currentUser()?.let { user ->
            headerSelector.ivHeader.loadImageUrl(user.avatar ?: "")
            avatarUrl = user.avatar ?: ""
            avatarMissing = avatarUrl.isBlank()
            nickname.setText(user.nickname ?: "")
            weChatName.setText(user.snsId ?: "")
            // The role text is only overwritten when an identity exists, so the selector keeps its
            // own default otherwise.
            if (!TextUtils.isEmpty(user.identity)) {
                characterSelector.text = toDisplayName(user.identity!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with stop() in onPause, so the presenter only works while the fragment is in the
        // foreground.
        presenter.start()
    }

    override fun onPause() {
        super.onPause()

        presenter.stop()
    }

    /**
     * The submit button's enabled state is recomputed from this after every text edit, role choice
     * and avatar result.
     */
    private fun isFormValid(): Boolean {
        return nickname.editText.text.isValidNickname()
                && characterSelector.hasChosenValue()
                && weChatName.text.length >= 0
    }

    /**
     * The loading view shown by resetHeaderSelector is hidden here or in onUploadError. Storing
     * the URL makes the next submit send it.
     */
    override fun onAvatarUploaded(avatar: String, isDefault: Boolean) {
        headerSelector.loadingView.hide()
        avatarUploaded = true
        avatarUrl = avatar
        nextBtn.isEnabled = isFormValid()
        headerSelector.headerUrl = avatar
        avatarMissing = isDefault
    }

    /**
     * Re-enables the button based on the form alone, so a failed avatar upload does not block
     * submitting the other fields.
     */
    override fun onUploadError(errorMsg: String) {
        nextBtn.isEnabled = isFormValid()
        headerSelector.loadingView.hide()
        ToastUtils.show(errorMsg)
    }

    /**
     * In the default flow, control passes to AccountManager's flow handling. In any other flow,
     * the host activity closes.
     */
    override fun onSubmitSuccess() {
        nextBtn.isEnabled = true
        dismissLoading()
        if (flowType == AccountManager.flow.defaultFlow()) {
            AccountManager.flow.onFlowDone()
        } else {
            requireActivity().finish()
        }
    }

    override fun onSubmitError(errorMsg: String) {
        nextBtn.isEnabled = true
        dismissLoading()
        ToastUtils.show(errorMsg)
    }

    /**
     * Disables the button until onSubmitSuccess or onSubmitError turns it back on, which blocks
     * repeated submits while one is running.
     */
    override fun onSubmitStarted() {
        nextBtn.isEnabled = false
        showLoading()
    }

    override fun resetHeaderSelector() {
        headerSelector.loadingView.show()
    }

    /**
     * The host activity must forward its activity results here, so that picked or captured images
     * reach the HeaderSelector.
     */
    fun handleHeaderResult(requestCode: Int, resultCode: Int, data: Intent?) {
        headerSelector.handleActivityResult(requestCode, resultCode, data)
    }

    fun releaseHeader() {
        headerSelector.captureImage()
    }

    /**
     * The camera permission requested by PermissionHandler.checkCamera is resolved here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        PermissionHandler.onResult(this, requestCode, grantResults)
    }

    /**
     * Compares each form value with the stored user. For example, a stored snsId of null with an
     * empty field counts as unchanged, because null is treated as "". The role is compared after
     * mapping back to an ID. With no current user, it returns false.
     */
    fun hasUnsavedChanges(): Boolean {
        return AppRepository.childRepository.currentUser()?.let { user ->
            user.avatar != avatarUrl
                    || user.nickname != nickname.text
                    || user.identity != toRoleId(characterSelector.text)
                    || (user.snsId ?: "") != weChatName.text
        } ?: false
    }

    /**
     * Always shows the discard dialog; it does not check hasUnsavedChanges itself.
     */
    fun onBackPressed() {
        showDiscardDialog()
    }

    private fun showDiscardDialog() {
        // A new dialog is created on every call and replaces the field, so each show has its own
        // handlers.
        confirmDialog = CenterCommonDialog()
        confirmDialog.setOnCancelClick {
            confirmDialog.dismiss()
        }
        confirmDialog.setOnConfirmClick {
            confirmDialog.dismiss()
            requireActivity().finish()
        }
        confirmDialog.setContent(getStringRes(R.string.user_info_dialog_content_discard_data_or_not))
        confirmDialog.setCancelText(getStringRes(R.string.user_info_dialog_button_negative_cancel))
        confirmDialog.setConfirmText(getStringRes(R.string.user_info_dialog_button_positive_give_up))
        confirmDialog.show(fragmentManager)
    }

    private fun isChinaRegion(): Boolean {
        return AppRepository.childRepository.config().countryCode.region == "CN"
    }

    /**
     * Runs at construction, so every lateinit view field is assigned before any lifecycle callback
     * reads it. The lambdas attached below read nextBtn only when they fire.
     */
    init {
        setContent {
            scrollView {
                verticalLayout {
                    orientation = LinearLayout.VERTICAL
                    // The layout takes focus ahead of its children, so the nickname field does not
                    // grab focus as soon as the form appears.
                    descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                    isFocusable = true
                    isFocusableInTouchMode = true

                    verticalLayout {
                        // header
                        relativeLayout {
                            lparams {
                                width = matchParent
                                height = dip(204)
                                topMargin = dip(22)
                            }
                            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

                            headerSelector = customView<HeaderSelector> {
                                lparams {
                                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                    topMargin = dip(31)
                                }
                                // Opening the picker clears avatarUploaded until a new upload
                                // succeeds.
                                onHeaderViewClick = {
                                    avatarUploaded = false
                                }
                                onCropped = {
                                    presenter.uploadAvatar(it, false)
                                }
                                onCameraClick = {
                                    PermissionHandler.checkCamera(this@UserInfoFragment)
                                }
                                onGalleryClick = { headerSelector.pickImage() }
                            }

                            view {
                                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                            }.lparams {
                                width = matchParent
                                height = dip(1)
                                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            }
                        }

                        nickname = customView<EditableSettingButton> {
                            title = getStringRes(R.string.user_info_hint_your_nickname)
                            hintText = getStringRes(R.string.global_common_hint_nickname)
                            topLineMargin = dip(20)
                            bottomLineMargin = dip(20)
                            // The filter watches the edit text's changes and shows a toast when it
                            // reports illegal content.
                            ContentFilter(editText, FormView.ContentFilters.filters()).apply {
                                illegalContentListener = object : ContentFilter.IllegalContentListener {
                                    override fun onIllegalContentFound() {
                                        ToastUtils.show(this@customView.getStringRes(R.string.global_common_hint_illegal_nickname))
                                    }
                                }
                            }.also {
                                editText.addTextChangedListener(it)
                            }
                            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            afterTextChange = {
                                nextBtn.isEnabled = isFormValid()
                            }
                        }

                        characterSelector = customView<WheelSelectorSettingButton> {
                            title = resources.getString(R.string.user_info_hint_your_identity)
                            // The bottom margin under the role row depends on whether the
                            // configured region is "CN".
                            bottomLineMargin = (if (isChinaRegion()) {
                                dip(20)
                            } else {
                                dip(0)
                            })
                            topLineVisible = false
                            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            list = ArrayList(resources.getStringArray(R.array.character).toMutableList())

                            onSelected = {
                                nextBtn.isEnabled = isFormValid()
                                if (avatarMissing || avatarUrl.isBlank()) {
                                    applyDefaultHeader()
                                }
                            }
                        }

                        weChatName = customView<EditableSettingButton> {
                            title = getStringRes(R.string.user_info_hint_your_wechat)
                            // When WeChat is not supported, the same field is relabelled for
                            // Facebook, while the hint text stays the same.
                            if (!ServerStateChecker.Server.instance.isWeChatSupported()) {
                                title = getStringRes(R.string.user_info_hint_your_facebook)
                            }
                            hintText = getStringRes(R.string.user_info_hint_wechat)
                            topLineVisible = false
                            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            maxLenght = 30
                            afterTextChange = {
                                nextBtn.isEnabled = isFormValid()
                            }
                            // The field can be hidden entirely, and it is still submitted with
                            // whatever text it holds.
                            if (ServerStateChecker.Server.instance.isWeChatHidden()) {
                                hide()
                            }
                        }
                    }.lparams {
                        width = matchParent
                        gravity = Gravity.TOP
                        topMargin = dip(24)
                    }

                    verticalLayout {
                        nextBtn = addButton {
                            backgroundDrawable = ResourceDrawables.Backgrounds.button()
                            textSize = TextSizes.body()
                            textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            isEnabled = false

                            onClick {
                                // The role's display text is turned back into its ID before it
                                // goes to the presenter.
                                presenter.submit(
                                        avatarUrl,
                                        nickname.text,
                                        toRoleId(characterSelector.text),
                                        weChatName.text
                                )
                            }
                        }.lparams {
                            // The button is 67% of the screen width, and its height is 22% of that
                            // width. For example, a 1080-pixel screen gives a width of 723 and a
                            // height of 159.
                            width = (ScreenUtils.screenWidth(activity) * 0.67f).toInt()
                            height = (width * 0.22f).toInt()
                            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        }
                    }.lparams {
                        width = matchParent
                        gravity = Gravity.TOP
                        verticalMargin = dip(40)
                    }
                }
            }
        }
    }
}
