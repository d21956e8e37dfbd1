/*
 * Builds the personal-info page: an avatar picker, a nickname field, a social-account field and a
 * hidden red error line inside a scroll view, plus a separate bottom view holding the Next button.
 * Each text edit re-runs isNameValid, which turns Next on or off; nickname edits also show or hide
 * the error line. refreshFromPreferences fills the views from PreferenceStore, so it needs
 * createView and createBottomView to have run first, because it touches their lateinit views,
 * txtNext included. On Next, buildUserInfo turns the fields into a UserInfoEntity for the
 * fragment's presenter, and saveUserInfo writes an entity back to PreferenceStore.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import account.SnsEntity
import account.UserInfoEntity
import app.settings.PreferenceStore
import app.ui.theme.ColorPalette
import app.ui.theme.ColorPalette as SecondaryThemeColors
import app.ui.theme.Selection
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.isValidNickname
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.page.fragment.PersonalInfoFragment
import ai.ling.luka.app.widget.ShadowButtonView
import ai.ling.luka.app.view.item.EditableSettingButton
import ai.ling.luka.app.widget.setting.HeaderSelector
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.io.File
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class PersonalInfoLayout(val fragment: PersonalInfoFragment) : PageLayoutBase() {
    /**
     * Set only by createBottomView; setNextButtonClickable and refreshFromPreferences read it, so
     * reaching them before that view exists throws because the property is lateinit.
     */
    lateinit var txtNext: ShadowButtonView
    lateinit var rlNext: RelativeLayout
    lateinit var txtErrorMsg: TextView
    lateinit var btnName: EditableSettingButton
    lateinit var btnAvatar: HeaderSelector
    lateinit var btnWeChat: EditableSettingButton
    /**
     * Holds the file passed to the avatar picker's onCropped callback; it is stored before the
     * presenter hears that cropping finished.
     */
    var avatarFile: File? = null

    var headerChanged = false

    /**
     * A no-op until the owner replaces it; the picker's camera option does nothing but call this,
     * so camera use depends on what is plugged in here.
     */
    var onPermissionRequest: () -> Unit = {}

    /**
     * Set from the stored avatar in refreshFromPreferences and left empty when none is stored;
     * buildUserInfo and hasChanges read it.
     */
    var originalHeaderUrl = ""

    fun createBottomView(context: Context): View {
        return context.relativeLayout {
            relativeLayout {
                customView<ShadowButtonView> {
                    setText(getAppString(this, R.string.next))
                    setOnClickView {
                        // The click is ignored unless the nickname passes isValidNickname; the
                        // fragment is told first, then the presenter gets an entity built from the
                        // current field text.
                        if (isNameValid()) {
                            fragment.onNextClick()
                            fragment.presenter.createUserInfo(buildUserInfo())
                        }
                    }
                }.let { txtNext = it }
            }.lparams(wrapContent, dip(86)) {
                horizontalMargin = dip(20)
                alignParentBottom()
                alignParentRight()
            }.let { rlNext = it }
        }
    }

    override fun createView(context: Context): View {
        return context.relativeLayout {
            lparams {
                width = matchParent
                height = matchParent
                bottomPadding = dip(44)
                topPadding = dip(17)
                horizontalPadding = dip(20)
            }
            backgroundColor = SecondaryThemeColors.pageBackgroundColor()
            nestedScrollView {
                linearLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    orientation = LinearLayout.VERTICAL
                    addText(getContextString(context, R.string.personal_info)) {
                        textColor = SecondaryThemeColors.titleTextColor()
                        setTextSize(26f)
                        // The title is added but hidden at once, so it takes no space.
                        hide()
                    }.lparams {
                        gravity = Gravity.LEFT
                    }
                    customView<HeaderSelector> {
                        onHeaderViewClick = { }

                        onCropped = {
                            avatarFile = it
                            fragment.presenter.onAvatarCropped()
                        }
                        onCameraClick = {
                            onPermissionRequest()
                        }
                        onGalleryClick = {
                            pickImage()
                        }
                        btnAvatar = this
                    }
                    customView<EditableSettingButton> {
                        title = getAppString(this, R.string.nickname_btn)
                        hintText = getAppString(this, R.string.hint_nickname)
                        // Focus starts in the nickname field.
                        editText.requestFocus()
                        backgroundColor = ColorPalette.itemBackgroundColor()
                        // Each nickname edit updates both Next and the error line, e.g. a nickname
                        // that isValidNickname rejects disables Next and shows the errorCode_60002
                        // text.
                        afterTextChange = { setNextButtonClickable(isNameValid()); validateName() }
                        btnName = this
                    }
                    customView<EditableSettingButton> {
                        val accountTag = getAccountLabel()
                        title = accountTag
                        hintText = getAppString(this, R.string.hint_account)
                        topLineVisible = false
                        backgroundColor = ColorPalette.itemBackgroundColor()
                        maxLenght = 30
                        // Editing the account only re-checks the nickname; the account text itself
                        // is not validated here.
                        afterTextChange = { setNextButtonClickable(isNameValid()) }
                        btnWeChat = this
                    }
                    addText {
                        setTextSize(14f)
                        textColor = Color.RED
                        gravity = Gravity.START
                        hide()
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dip(10)
                    }.let {
                        txtErrorMsg = it
                    }
                    view().lparams(matchParent, Selection.selectedIndex / 2)
                }.lparams(matchParent, matchParent)
            }.lparams(matchParent, matchParent)
        }
    }

    private fun getAccountLabel(): String {
        // "KR" gets the Kakao label, "CN" and "ES" the WeChat one, and every other region, "GB"
        // and "US" included, the Facebook one.
        return when (PreferenceStore.currentRegion) {
            "CN" -> getAppString(this, R.string.hint_account_wechat)
            "ES" -> getAppString(this, R.string.hint_account_wechat)
            "KR" -> getAppString(this, R.string.hint_account_kakao)
            "GB" -> getAppString(this, R.string.hint_account_facebook)
            "US" -> getAppString(this, R.string.hint_account_facebook)
            else -> {
                getAppString(this, R.string.hint_account_facebook)
            }
        }
    }

    private fun setNextButtonClickable(clickable: Boolean) {
        txtNext.setOnclicked(clickable)
    }

    /**
     * Puts the message in the error line and shows it; only validateName hides that line again.
     */
    fun showError(errorMsg: String) {
        txtErrorMsg.text = errorMsg
        txtErrorMsg.show()
    }

    // the avatar url is only sent when a new avatar was picked
    fun buildUserInfo(): UserInfoEntity = UserInfoEntity(
        userId = PreferenceStore.userId,
        nickname = btnName.text,
        avatar = if (this.headerChanged) originalHeaderUrl else "",
        sns = SnsEntity(type = "wechat", account = btnWeChat.text)
    )

    /**
     * With no stored avatar, the picture comes from the role whose localizedName equals the stored
     * child role; if no role matches, the image is left unchanged. Next is hidden once the fields
     * are filled.
     */
    fun refreshFromPreferences() {
        // stored avatar url if there is one, otherwise the default picture of the child's role
        if (PreferenceStore.userAvatar.length > 0) {
            btnAvatar.headerUrl = PreferenceStore.userAvatar
            originalHeaderUrl = PreferenceStore.userAvatar
        } else {
            // The loop does not stop at a match, so if several roles share the name the last one's
            // picture wins.
            for (role in AccountRepo.roleList) {
                if (role.localizedName == PreferenceStore.childRole) {
                    btnAvatar.ivHeader.imageResource = AvatarResolver.getAvatarResIdByRole(role.name)
                }
            }
        }
        btnName.editText.setText(PreferenceStore.userNickname)
        btnWeChat.editText.setText(PreferenceStore.userSns)
        // Puts the cursor after the filled-in nickname.
        btnName.editText.setSelection(btnName.editText.text.length)
        txtNext.hide()
    }

    fun isNameValid(): Boolean {
        val nameText = btnName.text
        return nameText.isValidNickname()
    }

    /**
     * True when the avatar url, nickname or account text differs from PreferenceStore; e.g. after
     * a refresh that filled the nickname "abc", typing "abcd" makes the nickname check true. If a
     * nonempty stored avatar was copied into originalHeaderUrl, the avatar check stays false until
     * one of them changes.
     */
    fun hasChanges(): Boolean =
        originalHeaderUrl != PreferenceStore.userAvatar ||
                btnName.text != PreferenceStore.userNickname ||
                btnWeChat.text != PreferenceStore.userSns

    /**
     * Runs on every nickname edit, so the error line always reflects the latest text.
     */
    fun validateName() {
        if (!isNameValid()) {
            showError(getAppString(this@PersonalInfoLayout, R.string.errorCode_60002))
        } else {
            txtErrorMsg.hide()
        }
    }

    /**
     * Copies avatar, account and nickname from the entity into PreferenceStore; a null sns stores
     * an empty account. The views and originalHeaderUrl are left untouched.
     */
    fun saveUserInfo(userInfo: UserInfoEntity) {
        with(PreferenceStore) {
            userAvatar = userInfo.avatar
            userSns = userInfo.sns?.account ?: ""
            userNickname = userInfo.nickname
            // hasPersonalInfo() follows the nickname: a blank one, whitespace included, marks
            // personal info as missing.
        }
    }
}
