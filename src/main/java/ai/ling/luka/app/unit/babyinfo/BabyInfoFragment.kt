/*
 * Shows an editable form for one child's avatar, nickname, gender and birthday, and passes each
 * submission to a BabyInfoContract presenter, which answers through the View2 callbacks. The init
 * block builds the view tree. Every field listener re-runs isFormComplete to enable or disable the
 * complete button. A cropped photo, or a default avatar picked by gender, goes to
 * presenter.uploadAvatar, and the result comes back in onAvatarUploaded or onAvatarUploadFailed.
 * The complete button updates, binds or creates a child depending on mode and entityLoaded. The
 * presenter is started in onResume and stopped in onPause.
 */
package ai.ling.luka.app.unit.babyinfo

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.isValidNickname
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.entity.ChildEntity
import ai.ling.luka.app.view.FormView
import ai.ling.luka.app.widget.setting.HeaderSelector
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.dialog.WheelSelectorDialog
import ai.ling.luka.app.view.item.DateSelectorSettingButton
import ai.ling.luka.app.view.item.EditableSettingButton
import ai.ling.luka.app.view.item.WheelSelectorSettingButton
import ai.ling.skel.utils.ContentFilter
import ai.ling.lib.skel.extension.Logger2 as Logger
import app.screen.ScreenUtils
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class BabyInfoFragment : BaseFragment(), BabyInfoContract.View2 {

    /**
     * Built eagerly with this fragment as its view, and setPresenter can replace it. hasChanges
     * casts it to BabyInfoPresenter, so any replacement must be of that type.
     */
    private var presenter : BabyInfoContract.Presenter = BabyInfoPresenter(this)

    /**
     * These views are assigned inside the init layout block, and the listener lambdas and
     * presenter callbacks below read them.
     */
    private lateinit var headerSelector : HeaderSelector
    private lateinit var nickname : EditableSettingButton
    private lateinit var genderSelector : WheelSelectorSettingButton
    private lateinit var birthdaySelector : DateSelectorSettingButton
    private lateinit var completeBtn : TextView
    private lateinit var syncOrCreateBabyInfoView : TextView

    /**
     * A new dialog is built each time initBabyInfoDialog runs.
     */
    private lateinit var babyInfoDialog : WheelSelectorDialog

    /**
     * The child whose data fills the form. Only fillChildInfo sets it. It supplies the id for
     * update and bind, and the baseline that hasChanges compares against.
     */
    private var currentChild : ChildEntity? = null
    /**
     * A child handed in from outside. It is only applied in onFragmentShow in setup mode, so it
     * must be set before the fragment is shown.
     */
    private var pendingChild : ChildEntity? = null
    /**
     * True once an existing child fills the form in setup mode. It switches the complete button
     * from create to bind, and the sync link from opening the picker to resetting the form.
     */
    private var entityLoaded = false

    /**
     * URL sent with every submit. It stays empty until an upload succeeds or an existing child is
     * loaded.
     */
    private var avatarUrl = ""
    /**
     * True while the form has no user-chosen avatar. loadDefaultAvatar returns early when this is
     * false, so a gender change never overwrites a real photo.
     */
    private var avatarEmpty = true
    /**
     * Set true after an upload succeeds, and cleared by a header click and by resetForm.
     */
    private var avatarChanged = false

    /**
     * Compared against the AccountFlow mode values to pick the submit path and what happens after
     * a successful submit.
     */
    var mode : String = AccountManager.AccountFlow.setupMode()

    private lateinit var confirmDialog : CenterCommonDialog

    init {
        generateView {
            scrollView {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                // Letting the scroll view take focus before its children means the first focus
                // lands on it rather than on the nickname field.
                descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                isFocusable = true
                isFocusableInTouchMode = true
                verticalLayout {
                    relativeLayout {
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        headerSelector = customView<HeaderSelector> {
                            lparams {
                                centerHorizontally()
                                alignParentTop()
                                topMargin = dip(31)
                            }

                            onHeaderViewClick = {
                                avatarChanged = false
                            }

                            // The false flag marks a user-chosen image, unlike loadDefaultAvatar,
                            // which passes true.
                            onCropped = { file ->
                                presenter.uploadAvatar(file, false)
                            }

                            onCameraClick = {
                                PermissionHandler.requestCamera(this@BabyInfoFragment)
                            }

                            onGalleryClick = {
                                pickFromGallery()
                            }
                        }
                        view {
                            backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                        }.lparams {
                            width = matchParent
                            height = dip(1)
                            alignParentTop()
                        }
                    }.lparams {
                        width = matchParent
                        height = dip(204)
                        topMargin = dip(24)
                    }

                    nickname = customView<EditableSettingButton> {
                        title = getAppString(R.string.baby_info_hint_baby_nickname)
                        hintText = getAppString(R.string.global_common_hint_nickname)
                        topLineMargin = context.dip(20)
                        bottomLineMargin = context.dip(20)
                        // The filter watches the nickname text with the default filter set and
                        // shows a toast when it meets disallowed content. It only takes effect
                        // once it is added as a text watcher below.
                        val filter = ContentFilter(editText, FormView.ContentFilters.defaultFilters())
                        filter.setIllegalContentListener(object : ContentFilter.IllegalContentListener {
                            override fun onIllegalContent() {
                                ToastUtils.show(getAppString(R.string.global_common_hint_illegal_nickname))
                            }
                        })
                        editText.addTextChangedListener(filter)
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        // Each edit re-checks the whole form, so the button turns on only when all
                        // three fields are valid.
                        afterTextChange = {
                            completeBtn.isEnabled = isFormComplete()
                        }
                    }

                    genderSelector = customView<WheelSelectorSettingButton> {
                        title = getAppString(R.string.baby_info_hint_baby_gender)
                        topLineVisible = false
                        bottomLineMargin = context.dip(20)
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        // Copies the gender string array into an ArrayList for the wheel's list
                        // property. The order of that array decides what index 0 and 1 mean in
                        // refreshAvatarByGender and fillChildInfo.
                        val list = arrayListOf<String>()
                        resources.getStringArray(R.array.baby_gender).forEach {
                            list.add(it)
                        }
                        this.list = list
                        // While no real avatar exists, picking a gender swaps in the matching
                        // default picture and uploads it.
                        onSelected = {
                            completeBtn.isEnabled = isFormComplete()
                            if (avatarEmpty || avatarUrl.isBlank()) refreshAvatarByGender()
                        }
                    }

                    birthdaySelector = customView<DateSelectorSettingButton> {
                        title = getAppString(R.string.baby_info_hint_birthday)
                        topLineVisible = false
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        // The chosen date is written to the right-hand text first, so that
                        // hasChosenDate sees it when the form is re-checked.
                        onSelected = {
                            showBirthday(it)
                            completeBtn.isEnabled = isFormComplete()
                        }
                    }

                    completeBtn = addButton(getAppString(R.string.baby_info_button_complete)) {
                        backgroundDrawable = ResourceDrawables.Backgrounds.buttonBackground()
                        textSize = TextSizes.largeTextSize
                        textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        isEnabled = false
                        // Edit mode updates currentChild. Setup mode with a loaded child binds it
                        // to the device from ChildRepository, or does nothing if there is no
                        // device or no child. Otherwise it creates a new child. For example, if a
                        // child is loaded and only the nickname is edited, hasChanges is true and
                        // the full bindChild with all fields is sent. If nothing was edited, only
                        // the two ids are sent.
                        onClick {
                            if (mode == AccountManager.AccountFlow.editMode()) {
                                if (currentChild != null) submitForm()
                            } else if (entityLoaded) {
                                // Inside this apply the bare id is the device's id, which is why
                                // the fragment's nickname field is reached through a qualified
                                // this.
                                AppRepository.ChildRepository.getDevice()?.apply {
                                    if (currentChild != null) {
                                        if (hasChanges())
                                            presenter.bindChild(
                                                    currentChild!!.id,
                                                    id,
                                                    avatarUrl,
                                                    this@BabyInfoFragment.nickname.text,
                                                    genderSelector.text,
                                                    birthdaySelector.text
                                            )
                                        else presenter.bindChild(currentChild!!.id, id)
                                    }
                                }
                            } else {
                                presenter.createChild(avatarUrl, nickname.text, genderSelector.text, birthdaySelector.text)
                            }
                        }
                    }.lparams {
                        // The width is 67% of the screen and the height is 22% of that width. On a
                        // 1080 px screen the button is 723 px wide and 159 px tall.
                        width = (ScreenUtils.screenWidth(activity) * 0.67f).toInt()
                        height = (width * 0.22f).toInt()
                        topMargin = dip(42)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    // The link starts shown only when the children list holds entries.
                    syncOrCreateBabyInfoView = addButton(Html.fromHtml(getAppString(R.string.baby_info_button_sync_baby_info))) {
                        lparams {
                            topMargin = dip(25)
                            bottomMargin = dip(45)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                        textSize = TextSizes.smallTextSize
                        // Visibility is decided once, when the view is built.
                        if (AppRepository.ChildRepository.getChildren().isNullOrEmpty()) {
                            hide()
                        } else {
                            show()
                        }
                        // The same link either clears a loaded child back to an empty create form,
                        // or opens the picker of existing children.
                        onClick {
                            if (entityLoaded) {
                                resetForm()
                            } else {
                                initBabyInfoDialog()
                            }
                        }
                    } as TextView
                }
            }
        }
    }

    override fun setPresenter(p: BabyInfoContract.Presenter) {
        this.presenter = p
    }

    /**
     * Only stores the child. onFragmentShow decides whether to apply it.
     */
    fun setPendingChild(child: ChildEntity?) {
        pendingChild = child
    }

    // Writes the chosen default avatar to the cache directory and uploads it
    private fun loadDefaultAvatar(resId: Int) {
        // A user-chosen avatar always wins over a default.
        if (!avatarEmpty) return
        // Decoding and writing the file run on the io scheduler, and the upload call is made back
        // on the main thread.
        Observable.just(resId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(Function<Int, Bitmap> {
                    BitmapFactory.decodeResource(resources, resId)
                })
                .map(Function<Bitmap, File> { resource ->
                    val cacheDir = activity!!.cacheDir.toString() + "/default_avatar/"
                    val dir = File(cacheDir)
                    if (!dir.exists()) dir.mkdir()

                    val avatar = File("${cacheDir}avatar.png")
                    val bos = BufferedOutputStream(FileOutputStream(avatar))
                    // PNG is lossless, so Android ignores the quality value of 80 here.
                    resource.compress(Bitmap.CompressFormat.PNG, 80, bos)
                    bos.flush()
                    bos.close()
                    // The bitmap is recycled once its bytes are on disk, because only the file is
                    // passed on.
                    resource.recycle()
                    avatar
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<File> {
                    // The true flag marks the upload as a default avatar rather than a user photo.
                    presenter.uploadAvatar(it, true)
                })
    }

    /**
     * Sets currentChild even when child is null, and only fills fields for a non-null child. sex 1
     * selects the first gender entry and any other value selects the second. The editable branch
     * shows the complete button but disables it until a field change re-checks the form.
     */
    private fun fillChildInfo(child: ChildEntity?) {
        currentChild = child
        child?.apply {
            headerSelector.ivHeader.loadImageUrl(avatar)
            avatarUrl = avatar
            avatarEmpty = avatarUrl.isBlank()
            this@BabyInfoFragment.nickname.text = nickname
            val genders = resources.getStringArray(R.array.baby_gender)
            genderSelector.text = if (sex == 1) genders[0] else genders[1]
            birthdaySelector.text = birthday
        }
        if (AppRepository.ChildRepository.editable()) {
            completeBtn.show()
            completeBtn.isEnabled = false
            headerSelector.isEnabled = true
            headerSelector.ivPlus.show()
            nickname.editText.isEnabled = true
            genderSelector.available = true
            birthdaySelector.available = true
        } else {
            completeBtn.hide()
            headerSelector.isEnabled = false
            headerSelector.ivPlus.hide()
            nickname.editText.isEnabled = false
            genderSelector.available = false
            birthdaySelector.available = false
        }
    }

    /**
     * Clears the fields, labels and avatar flags back to the create state. currentChild is left as
     * it was.
     */
    private fun resetForm() {
        headerSelector.ivHeader.setImageResource(0)
        nickname.text = ""
        genderSelector.rightText.text = getAppString(R.string.global_common_click_to_choose)
        birthdaySelector.rightText.text = getAppString(R.string.global_common_click_to_choose)
        completeBtn.text = getAppString(R.string.baby_info_button_complete)
        completeBtn.isEnabled = isFormComplete()
        syncOrCreateBabyInfoView.text = Html.fromHtml(getAppString(R.string.baby_info_button_sync_baby_info))
        avatarChanged = false
        avatarUrl = ""
        avatarEmpty = true
        entityLoaded = false
    }

    /**
     * The dialog items are the children's nicknames mapped in list order, so selectedIndex indexes
     * babyList directly.
     */
    private fun initBabyInfoDialog() {
        babyInfoDialog = WheelSelectorDialog()

        val babyList = AppRepository.ChildRepository.getChildren()
        if (!babyList.isNullOrEmpty()) babyInfoDialog.setItems(babyList.map { it.nickname }.toMutableList())

        babyInfoDialog.apply {
            setOnCancelClick {
                babyInfoDialog.dismiss()
            }

            setOnConfirmClick {
                // The bounds check stops an index past the item list from reaching babyList.
                if (babyInfoDialog.selectedIndex < babyInfoDialog.items.size) {
                    fillChildInfo(babyList!![babyInfoDialog.selectedIndex])
                    applyCreateModeUi()
                    entityLoaded = true
                }
                babyInfoDialog.dismiss()
            }
        }

        babyInfoDialog.show(fragmentManager, "")
    }

    /**
     * Relabels the link as the create option and the button as sync, then re-checks the form for
     * the loaded values.
     */
    private fun applyCreateModeUi() {
        syncOrCreateBabyInfoView.text =
                Html.fromHtml(getAppString(R.string.baby_info_button_create_baby_info))
        completeBtn.text = getAppString(R.string.baby_info_button_sync)
        completeBtn.isEnabled = isFormComplete()
    }

    private fun showBirthday(date: Date?) {
        // The pattern gives a four-digit year and two-digit month and day joined by hyphens, and a
        // new formatter is built on each call.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        birthdaySelector.rightText.text = dateFormat.format(date)
    }

    /**
     * All three checks must pass. A valid nickname with no gender chosen still returns false.
     */
    private fun isFormComplete(): Boolean {
        if (nickname.editText.text.isValidNickname()
                && genderSelector.hasChosenValue()
                && birthdaySelector.hasChosenDate())
            return true
        return false
    }

    private fun refreshAvatarByGender() {
        // Wheel index 0 maps to the boy picture and 1 to the girl picture, following the order of
        // the baby_gender array.
        val resId = when(genderSelector.dialog.selectedIndex) {
            0 -> R.drawable.header_boy
            1 -> R.drawable.header_girl
            else -> 0
        }

        // The background shows the default at once, before the upload in loadDefaultAvatar
        // finishes.
        headerSelector.ivHeader.setBackgroundResource(resId)
        loadDefaultAvatar(resId)
    }

    /**
     * Edit mode asks the presenter to load child info, hides the sync link, and fills the form at
     * once from the repository's current child. Setup mode applies a pending child if one was set.
     * The other setup modes do neither.
     */
    override fun onFragmentShow() {
        super.onFragmentShow()
        if (mode == AccountManager.AccountFlow.editMode()) {
            presenter.loadChildInfo()
            syncOrCreateBabyInfoView.hide()
            fillChildInfo(AppRepository.ChildRepository.getCurrentChild())
        }
        if (mode == AccountManager.AccountFlow.setupMode() && pendingChild != null) {
            onChildLoaded(pendingChild)
        }
    }

    override fun onResume() {
        super.onResume()
        // start and stop are paired with resume and pause, so the presenter is only active while
        // the fragment is in the foreground.
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun showHeaderLoading() {
        headerSelector.showLoading()
    }

    override fun onSubmitStart() {
        // Disabling the button first blocks repeat taps while the request is running.
        completeBtn.isEnabled = false
        showLoading()
    }

    /**
     * Stores the returned URL and empty flag, and re-checks the form so the button can turn on.
     */
    override fun onAvatarUploaded(avatar: String, empty: Boolean) {
        headerSelector.hideLoading()
        avatarChanged = true
        avatarUrl = avatar
        completeBtn.isEnabled = isFormComplete()
        headerSelector.setHeaderUrl(avatar)
        avatarEmpty = empty
    }

    /**
     * The avatar keeps its previous value. Only the spinner is cleared and the error shown.
     */
    override fun onAvatarUploadFailed(errorMsg: String) {
        headerSelector.hideLoading()
        completeBtn.isEnabled = isFormComplete()
        ToastUtils.show(errorMsg)
    }

    /**
     * The three setup flows move on to the next account step, and any other mode closes the
     * activity.
     */
    override fun onSubmitSuccess() {
        completeBtn.isEnabled = true
        hideLoading()
        if (mode == AccountManager.AccountFlow.setupMode()
            || mode == AccountManager.AccountFlow.loginSetupMode()
            || mode == AccountManager.AccountFlow.bindSetupMode()
        ) {
            AccountManager.AccountFlow.continueFlow()
        } else {
            activity!!.finish()
        }
    }

    /**
     * Re-enables the button so the user can retry after the toast.
     */
    override fun onSubmitFailed(errorMsg: String) {
        completeBtn.isEnabled = true
        hideLoading()
        ToastUtils.show(errorMsg)
    }

    /**
     * The host must route its activity results here for a picked or captured image to reach the
     * header selector.
     */
    fun onPickerResult(requestCode: Int, resultCode: Int, data: Intent?) {
        headerSelector.onPickResult(requestCode, resultCode, data)
    }

    fun showAvatarPicker() {
        headerSelector.captureImage()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go to PermissionHandler, which pairs with the requestCamera call in
        // the header's camera click.
        PermissionHandler.handleResult(this, requestCode, grantResults)
    }

    /**
     * Compares each stored field of currentChild with the form, converting the gender text to a
     * sex value through the presenter. It returns false when no child is loaded.
     */
    fun hasChanges(): Boolean {
        currentChild?.apply {
            return avatar != avatarUrl
                    || nickname != this@BabyInfoFragment.nickname.text
                    || sex != (presenter as BabyInfoPresenter).genderToSex(genderSelector.text)
                    || birthday != birthdaySelector.text
        }
        return false
    }

    fun requestExit() {
        createDiscardDialog()
    }

    /**
     * A new dialog is built on every request. Choosing to give up finishes the activity without
     * submitting.
     */
    private fun createDiscardDialog() {
        confirmDialog = CenterCommonDialog()
        confirmDialog.apply {
            setOnNegativeClick {
                confirmDialog.dismiss()
            }
            setOnPositiveClick {
                confirmDialog.dismiss()
                this@BabyInfoFragment.requireActivity().finish()
            }
            setContent(getAppString(R.string.baby_info_dialog_content_discard_data_or_not))
            setNegativeText(getAppString(R.string.baby_info_dialog_button_negative_cancel))
            setPositiveText(getAppString(R.string.baby_info_dialog_button_positive_give_up))
            show(this@BabyInfoFragment.fragmentManager)
        }
    }

    /**
     * Callers check currentChild for null before calling, because the id is read with !!.
     */
    private fun submitForm() {
        presenter.updateChild(
                currentChild!!.id,
                avatarUrl,
                nickname.text,
                genderSelector.text,
                birthdaySelector.text
        )
    }

    override fun onDataRefreshed() {
        // Refreshes only while visible, so a hidden fragment keeps its current field values.
        if (isVisible) fillChildInfo(AppRepository.ChildRepository.getCurrentChild())
    }

    override fun showError(errorMsg: String) {
        // Errors are only logged and are not shown to the user.
        Logger.log(errorMsg)
    }

    /**
     * A null entity is ignored. Otherwise the form is set up the same way as picking a child in
     * the dialog.
     */
    fun onChildLoaded(entity: ChildEntity?) {
        if (entity == null) return
        fillChildInfo(entity)
        applyCreateModeUi()
        entityLoaded = true
    }
}
