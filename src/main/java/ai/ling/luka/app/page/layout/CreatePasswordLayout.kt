/*
 * Builds one password screen shared by five flows and picks the flow with intentType. The owner
 * fills region, account, intent type, captcha and old password through the setters. It then calls
 * one init…View method to set the title, hint, button text and whether the forget-password link
 * shows. User input goes through the FormView to confirm, which validates it and calls the
 * matching presenter method on the fragment. Edits hide the error and enable the button only while
 * the text passes isValidPassword, and showError lets the fragment report failures back.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.isValidPassword
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.page.fragment.CreatePasswordFragment
import ai.ling.luka.app.widget.FormView
import ai.ling.luka.app.widget.ShadowButtonView
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 密码页，五种用途：登录（输入密码）、注册与找回密码（设置密码）、修改密码（先验证旧密码）、设置新密码
 */
class CreatePasswordLayout(private val fragment: CreatePasswordFragment) : PageLayoutBase() {

    /**
     * Each defaults to an empty string and each setter turns null into an empty string, so confirm
     * never passes null to the presenter.
     */
    private var region = ""
    private var account = ""
    /**
     * Compared with fixed string literals in confirm. Any other value, including the empty
     * default, makes confirm do nothing after the password passes validation.
     */
    private var intentType = ""
    private var oldPassword = ""

    /** 上一步验证过的验证码，页面以这个名字传入 */
    private var captcha = ""

    private lateinit var contentView: LinearLayout
    private lateinit var txtTitle: TextView
    private lateinit var txtAccount: TextView
    private lateinit var passwordView: FormView
    private lateinit var txtError: TextView
    private lateinit var txtForgetPassword: TextView
    private lateinit var btnConfirm: ShadowButtonView

    fun setRegion(region: String?) { this.region = region ?: "" }
    fun setPassword(password: String?) { captcha = password ?: "" }
    fun setIntentType(type: String?) { intentType = type ?: "" }
    fun setAccount(account: String?) { this.account = account ?: "" }
    fun setOldPassword(oldPassword: String?) { this.oldPassword = oldPassword ?: "" }

    fun getContentView(): View = contentView

    /**
     * Throws before createView, since passwordView is lateinit.
     */
    fun getInputPassword(): String = passwordView.text

    override fun createView(context: Context): View = context.relativeLayout {
        backgroundColor = ThemeColors.instance.colorSecondary
        horizontalPadding = dip(20)
        bottomPadding = dip(23)
        contentView = verticalLayout {
            txtTitle = addText {
                textSize = 26f
                gravity = Gravity.START
                textColor = ThemeColors.instance.colorPrimary
            }
            txtAccount = addText {
                textSize = 15f
                gravity = Gravity.START
                textColor = ThemeColors.instance.toColorInt("#888888")
            }.lparams(matchParent, wrapContent) { topMargin = dip(8) }
            passwordView = customView<FormView> {
                inputType = passwordType
                setEditTypeface(getTypeface())
                rightButtonText = getAppString(R.string.text_show)
                setOnRightButtonClick(PasswordToggleAction(this))
                // Runs on every edit. It clears a stale error, and the button's onclicked follows
                // validity, so it turns false again once the text stops being valid. The lambda
                // uses btnConfirm, which is assigned later in createView, but it only reads it
                // when the text changes.
                setAfterTextChange {
                    txtError.hide()
                    btnConfirm.onclicked = it.isValidPassword()
                }
            }.lparams(matchParent, dip(61)) { topMargin = dip(24) }
            view {
                backgroundColor = ThemeColors.instance.toColorInt("#efefef")
            }.lparams(matchParent, dip(1))
            txtError = addText {
                textSize = 13f
                gravity = Gravity.START
                textColor = ThemeColors.instance.toColorInt("#E53935")
                hide()
            }.lparams(matchParent, wrapContent) { topMargin = dip(16) }
            txtForgetPassword = addText(getAppString(R.string.login_button_forget_password)) {
                textSize = 14f
                gravity = Gravity.START
                textColor = ThemeColors.instance.colorPrimary
                setOnClickListener { fragment.forgetPassword() }
                hide()
            }.lparams(wrapContent, wrapContent) { topMargin = dip(16) }
        }.lparams(matchParent, wrapContent)
        btnConfirm = customView<ShadowButtonView> {
            // Starts false until an edit yields text that passes isValidPassword.
            onclicked = false
            setOnClickView { confirm() }
        }.lparams {
            alignParentBottom()
            alignParentRight()
        }
    }

    private fun confirm() {
        val password = getInputPassword()
        // The input is checked again here rather than relying on the button state. An invalid
        // password shows the illegal-password message and no presenter call is made.
        if (!password.isValidPassword()) {
            showError(getAppString(R.string.global_common_hint_illegal_password))
            return
        }
        val presenter = fragment.presenter
        // Each flow maps to exactly one presenter call, and the argument order differs.
        // Forget-password passes the password before the captcha, while register passes the
        // captcha before the password.
        when (intentType) {
            "intent_type_login" -> presenter.bindPhone(region, account, password)
            "intent_type_forget_password" -> presenter.loginByPhone(region, account, password, captcha)
            "intent_type_register" -> presenter.registerByPhone(region, account, captcha, password)
            "intent_type_modify_password" -> presenter.verifyPassword(password)
            "intent_type_new_password" -> presenter.changePassword(oldPassword, password)
        }
    }

    /**
     * Shared by the five init methods. txtAccount shows whatever setAccount stored, so setAccount
     * must come before the init call or the account line stays empty.
     */
    private fun initView(title: Int, hint: Int, button: Int, canForget: Boolean) {
        txtTitle.text = getAppString(title)
        txtAccount.text = account
        passwordView.hint = getAppString(hint)
        btnConfirm.text = getAppString(button)
        if (canForget) txtForgetPassword.show() else txtForgetPassword.hide()
    }

    /**
     * Login and modify-password are the only two flows that pass true and show the forget-password
     * link.
     */
    fun initLoginView(activity: Activity) =
        initView(R.string.login_title_login, R.string.login_hint_input_password, R.string.login_button_login, true)

    fun initRegisterView(activity: Activity) =
        initView(R.string.register_title_register, R.string.register_hint_input_password, R.string.register_button_register_and_login, false)

    fun initForgetPasswordView(activity: Activity) =
        initView(R.string.forget_password_title_forget_password, R.string.forget_password_hint_input_new_password, R.string.forget_password_button_login, false)

    /**
     * Asks for the old password with a Next button. The new-password flow reuses the same title
     * with a new-password hint and a complete button.
     */
    fun initModifyPasswordView(activity: Activity) =
        initView(R.string.modify_password_title_modify_password, R.string.modify_password_hint_input_old_password, R.string.next, true)

    fun initNewPasswordView(activity: Activity) =
        initView(R.string.modify_password_title_modify_password, R.string.modify_password_hint_input_new_password, R.string.modify_password_button_complete, false)

    /**
     * The message stays visible until the next edit, whose afterTextChange handler hides it.
     */
    fun showError(errorMsg: String) {
        txtError.text = errorMsg
        txtError.show()
    }
}
