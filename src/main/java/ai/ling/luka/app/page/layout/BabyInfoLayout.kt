/*
 * Builds and drives a form for a child's profile: avatar, nickname, gender, birthday and identity
 * role. The fields can be filled from PreferenceStore and are checked on each edit, and the result
 * is handed to the fragment's presenter as a ChildInfo plus a role name. createView must run
 * before any other method, because it stores the context and assigns the lateinit field buttons.
 * createBottomView must also run before clearError or showError, because it creates the error
 * text, the next button and both background drawables. The field callbacks call back into this
 * class to keep the error text, next-button state and default avatar in step.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.isValidNickname
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.Gender
import ai.ling.luka.app.model.entity.ui.RoleEntity
import ai.ling.luka.app.page.fragment.BabyInfoFragment
import ai.ling.luka.app.widget.ShadowButtonView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.item.GenderSettingButton
import ai.ling.luka.app.view.item.DateSelectorSettingButton
import ai.ling.luka.app.view.item.EditableSettingButton
import ai.ling.luka.app.widget.setting.HeaderSelector
import ai.ling.luka.app.view.item.WheelSelectorSettingButton
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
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
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors as ColorParser
import app.ui.theme.ColorPalette as SecondaryThemeColors

class BabyInfoLayout(val fragment: BabyInfoFragment) : PageLayoutBase() {

  /**
   * Set only in createView; the dialog callbacks and handleBackOrNext cast it to BaseActivity, so
   * the layout has to be inflated inside one.
   */
  private lateinit var context: Context

  // UI start
  lateinit var txtErrorMsg: TextView
  lateinit var txtNext: ShadowButtonView
  lateinit var llNext: LinearLayout

  lateinit var btnAvatar: HeaderSelector
  lateinit var btnName: EditableSettingButton
  lateinit var btnGender: GenderSettingButton
  lateinit var btnBirthday: DateSelectorSettingButton
  lateinit var btnIdentity: WheelSelectorSettingButton
  // UI end
  lateinit var errorBgDrawableNormal: android.graphics.drawable.GradientDrawable
  /**
   * Swapped onto llNext by showError and clearError; an opaque-to-translucent white gradient is
   * used while an error shows and a fully transparent one otherwise.
   */
  lateinit var errorBgDrawable: android.graphics.drawable.GradientDrawable

  /**
   * Set when HeaderSelector reports a cropped image; the presenter is then asked for upload
   * credentials.
   */
  var avatarFile: File? = null
  /**
   * Only when this is true does buildChildInfo send avatarUrl; otherwise the avatar is sent as an
   * empty string.
   */
  var hasCustomAvatar: Boolean = false
  var avatarUrl: String = ""

  // Data start
  var roles = mutableListOf<RoleEntity>()
  // Data end

  // Callbacks start
  var onPermissionRequest: () -> Unit = {}
  // Callbacks end

  val dialog: CenterCommonDialog by lazy {
    // Created on first use; its cancel action discards the edits by finishing the host activity,
    // and its confirm action runs the same submit path as the next button.
    CenterCommonDialog().apply {
      cancelText = getAppString(R.string.quit_setting)
      confirmText = getAppString(R.string.continue_setting)
      content = getAppString(R.string.quit_setting_content)
      setOnCancelClick {
        dismiss()
        // leave the setting by finishing the host activity
        (context as BaseActivity).finish()
      }
      setOnConfirmClick {
        dismiss()
        fragment.prepareSubmit()
        onSubmitClick()
      }
    }
  }

  @SuppressLint("SimpleDateFormat")
  private fun showBirthday(date: Date?) {
    // A birthday later than now is shown as today's date instead, so the displayed value never
    // lies in the future.
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val now = Date()
    if ((date?.time ?: 0) < now.time) {
      btnBirthday.rightText.text = sdf.format(date)
    } else {
      btnBirthday.rightText.text = sdf.format(now)
    }
  }

  /**
   * The error is cleared first, so a stale message never survives a successful submit; nothing
   * reaches the presenter unless every field passes isInputValid.
   */
  private fun onSubmitClick() {
    clearError()
    if (isInputValid()) {
      fragment.prepareSubmit()
      fragment.presenter.submitChildInfo(buildChildInfo(), toRoleName(btnIdentity.text))
    }
  }

  /**
   * The name must pass isValidNickname, and the other three fields only need non-empty text; the
   * avatar is not required.
   */
  fun isInputValid(): Boolean {
    return btnName.text.isValidNickname() &&
        btnGender.text.isNotEmpty() &&
        btnBirthday.text.isNotEmpty() &&
        btnIdentity.text.isNotEmpty()
  }

  /**
   * This is true as soon as any field, avatar URL included, differs from the value cached in
   * PreferenceStore, for example after a new avatar upload changes avatarUrl.
   */
  fun hasChanges(): Boolean =
      avatarUrl != PreferenceStore.childAvatar ||
          btnName.text != PreferenceStore.childNickname ||
          btnBirthday.text != PreferenceStore.childBirthday ||
          btnIdentity.text != PreferenceStore.childRole ||
          btnGender.text != PreferenceStore.childSex

  fun validateName() {
    if (btnName.text.isValidNickname()) {
      clearError()
    } else {
      showError(getAppString(R.string.invalid_name))
    }
  }

  /**
   * A chosen or cached avatar URL takes priority, so the gender placeholder only appears while
   * avatarUrl is empty.
   */
  fun setDefaultAvatar(gender: String) {
    if (avatarUrl.isEmpty()) {
      btnAvatar.ivHeader.imageResource = AvatarResolver.getAvatarResIdByGender(gender)
    }
  }

  fun clearError() {
    txtErrorMsg.text = ""
    llNext.background = errorBgDrawableNormal
  }

  fun showError(errorMsg: String) {
    txtErrorMsg.text = errorMsg
    txtErrorMsg.show()
    llNext.background = errorBgDrawable
  }

  fun setNextEnabled(enabled: Boolean) {
    txtNext.onclicked = enabled
  }

  /**
   * Despite the name, both branches end in leaving: valid input goes through the confirm dialog,
   * which can submit, and invalid input exits immediately.
   */
  fun handleBackOrNext() {
    if (isInputValid()) {
      // when all inputs are valid, ask before leaving
      dialog.show((context as BaseActivity).supportFragmentManager)
    } else {
      // otherwise leave the setting directly
      (context as BaseActivity).finish()
    }
  }

  @Suppress("NAME_SHADOWING")
  fun createBottomView(context: Context): View {
    return with(context) {
      relativeLayout {
        errorBgDrawable =
            GradientDrawable().apply {
              orientation = android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP
              colors = intArrayOf(ColorParser.parse("#FFFFFFFF"), ColorParser.parse("#CCFFFFFF"))
              cornerRadius = dip(0).toFloat()
            }

        errorBgDrawableNormal =
            GradientDrawable().apply {
              orientation = android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP
              colors = intArrayOf(ColorParser.parse("#00000000"), ColorParser.parse("#00000000"))
              cornerRadius = dip(0).toFloat()
            }

        llNext =
            linearLayout {
              background = errorBgDrawableNormal

              orientation = LinearLayout.HORIZONTAL

              // The error text takes weight 1 so it fills the row left of the fixed 109×61 dp next
              // button.
              txtErrorMsg =
                  addText {
                    textSize = 14f
                    textColor = Color.RED
                    gravity = Gravity.START
                  }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = dip(12)
                    weight = 1f
                  }

              txtNext =
                  customView<ShadowButtonView> {
                    text = getAppString(R.string.next)

                    onClickView = {
                      onSubmitClick()
                    }
                  }.lparams {
                    width = dip(109)
                    height = dip(61)
                  }
            }.lparams {
              horizontalMargin = dip(20)
              alignParentBottom()
              alignParentRight()
            }
      }
    }
  }

  /**
   * This also records the context for later casts; the title text is added but hidden right away.
   */
  override fun createView(context: Context): View {
    this.context = context
    return with(context) {
      relativeLayout {
        lparams {
          width = matchParent
          height = matchParent
        }

        horizontalPadding = dip(20)

        backgroundColor = SecondaryThemeColors.colorGray

        linearLayout {
          lparams {
            width = matchParent
            height = matchParent
          }
          orientation = LinearLayout.VERTICAL

          addText(getContextString(R.string.baby_information)) {
            textColor = SecondaryThemeColors.colorWhite

            textSize = 26f
            hide()
          }.lparams {
            gravity = Gravity.LEFT
          }

          // Tapping the header re-runs name validation, and the camera path is delegated to the
          // host through onPermissionRequest.
          btnAvatar =
              customView<HeaderSelector> {
                onHeaderViewClick = {
                  validateName()
                }

                onCropped = {
                  avatarFile = it
                  fragment.presenter.requestAvatarSts()
                }

                onCameraClick = {
                  onPermissionRequest()
                }

                onGalleryClick = {
                  pickImage()
                }
              }
          btnName =
              customView<EditableSettingButton> {
                title = getAppString(R.string.name)
                hintText = getAppString(R.string.input_hint)

                // On each keystroke the next button is re-enabled or disabled, and the name error
                // is shown or cleared.
                afterTextChange = {
                  setNextEnabled(isInputValid())

                  validateName()
                }
              }
          btnGender =
              customView<GenderSettingButton> {
                title = getAppString(R.string.gender)
                topLineVisible = false

                val list = mutableListOf<String>()
                resources.getStringArray(R.array.baby_gender).forEach {
                  list.add(it)
                }

                // The selected gender also picks the placeholder avatar, for example a male label
                // gives the male drawable while no avatar URL is set.
                onSelected = {
                  rightText.text = it

                  validateName()
                  setDefaultAvatar(it)
                  setNextEnabled(isInputValid())
                }
              }
          btnBirthday =
              customView<DateSelectorSettingButton> {
                title = getAppString(R.string.birthday)
                topLineVisible = false

                // The date goes through showBirthday, so a future pick is stored as today before
                // validity is rechecked.
                onSelected = { date ->
                  showBirthday(date)

                  validateName()
                  setNextEnabled(isInputValid())
                }
              }
          btnIdentity =
              customView<WheelSelectorSettingButton> {
                title = resources.getString(R.string.identity)
                topLineVisible = false

                // The selector reports an index, which is mapped to a label through list before
                // the form is revalidated.
                onSelected = { position ->
                  validateName()

                  rightText.text = list[position]

                  setNextEnabled(isInputValid())
                }
              }

          bottomPadding = dip(80)
        }
      }
    }
  }

  /**
   * The child id always comes from PreferenceStore, so this builds an update for the cached child
   * rather than a new one.
   */
  fun buildChildInfo(): ChildInfo = ChildInfo(PreferenceStore.childId, btnName.text).apply {
    avatar = if (hasCustomAvatar) avatarUrl else ""
    // Any gender text that does not equal the localized short male label, including an empty one,
    // is mapped to Female.
    gender = if (getAppString(R.string.male_simple) == btnGender.text) Gender.Male else Gender.Female
    birthday = btnBirthday.text
  }

  fun getIdentityText(): String = btnIdentity.text

  /**
   * This scans every role and keeps the last one whose localized name matches exactly; if none
   * matches it returns an empty string.
   */
  fun toRoleName(localizedName: String): String {
    var role = ""
    roles.forEach { r ->
      r.also {
        if (localizedName == it.localizedName) {
          role = it.name
        }
      }
    }

    return role
  }

  /**
   * Fields are set in this order so that setDefaultAvatar sees avatarUrl already filled; a cached
   * URL therefore suppresses the gender placeholder.
   */
  fun restoreFromCache() {
    // Restore the cached child info
    PreferenceStore.run {
      if (childAvatar.isNotEmpty()) {
        btnAvatar.headerUrl = childAvatar
        avatarUrl = childAvatar
      }
      btnName.setText(childNickname)
      btnGender.text = childSex
      setDefaultAvatar(childSex)
      btnBirthday.text = childBirthday
      btnIdentity.text = childRole
    }
    // In cached mode the next button is hidden, so exit goes through handleBackOrNext rather than
    // onSubmitClick.
    txtNext.hide()
  }

  /**
   * The name, gender and birthday are locked and greyed, while the identity selector is explicitly
   * left enabled, so only the role stays editable.
   */
  fun disableEditing() {
    btnAvatar.isEnabled = false
    btnName.isEnabled = false
    btnGender.isEnabled = false
    btnBirthday.isEnabled = false

    btnName.editText.isEnabled = false
    btnName.editText.textColor = ColorParser.parse("#BEBEBE")
    btnGender.rightText.textColor = ColorParser.parse("#BEBEBE")
    btnBirthday.rightText.textColor = ColorParser.parse("#BEBEBE")

    btnIdentity.isEnabled = true
  }
}
