/*
 * Drives the password step of five account flows: register, login, forgotten password, modify
 * password and new password. The host passes region, account, phone number, password, old password
 * and intent type through the setters. applyLayoutState then copies these into
 * CreatePasswordLayout and picks the matching init method. The presenter answers through the
 * LoginView callbacks. showLoading and refreshUser request user info. showUserInfo stores the user
 * id, binds the push registration id and navigates by intent type. Each error callback dismisses
 * the loading state and shows its message in the layout.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.page.activity.CreatePasswordActivity
import ai.ling.luka.app.page.activity.InputCaptchaActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.layout.CreatePasswordLayout
import ai.ling.luka.app.presenter.SignPresenter2
import ai.ling.luka.app.presenter.contract.LoginView
import ai.ling.luka.app.presenter.contract.UserInfoView2
import ai.ling.luka.app.widget.animation.AnimationHelper
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import account.UserInfoEntity
import app.settings.PreferenceStore
import cn.jpush.android.api.JPushInterface
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity

class CreatePasswordFragment :
    BaseFragment(), LoginView {

    /**
     * Built while the fragment is constructed, with this fragment as its view. Only this class can
     * replace it.
     */
    var presenter: UserInfoView2 = SignPresenter2(this)
        private set

    private lateinit var createPwdLayout: CreatePasswordLayout
    private var region: String? = null
    private var account: String? = null
    private var phoneNumber: String? = null
    private var password: String? = null
    private var intentType: String? = null
    private var oldPassword: String? = null

    override fun applyLayoutState() {
        super.applyLayoutState()
        // Paired with detachView in onDestroy.
        presenter.subscribe()

        // Moves the content view while the soft keyboard is visible, passing the 20f argument
        // through.
        AnimationHelper.translateViewWhenKeyBoardVisible(
            activity,
            createPwdLayout.getContentView(),
            20f
        )
        // The setters must run before this point, or the layout receives nulls.
        createPwdLayout.setRegion(region)
        createPwdLayout.setPassword(password)
        createPwdLayout.setIntentType(intentType)
        createPwdLayout.setAccount(account)
        // A null intent type, or one matching none of the five strings, skips every init call.
        if (intentType == "intent_type_forget_password") {
            createPwdLayout.initForgetPasswordView(requireActivity())
        } else if (intentType == "intent_type_register") {
            createPwdLayout.initRegisterView(requireActivity())
        } else if (intentType == "intent_type_login") {
            createPwdLayout.initLoginView(requireActivity())
        } else if (intentType == "intent_type_modify_password") {
            createPwdLayout.initModifyPasswordView(requireActivity())
        } else if (intentType == "intent_type_new_password") {
            // Only the new-password flow passes the old password, and it does so before
            // initNewPasswordView runs.
            createPwdLayout.setOldPassword(oldPassword)
            createPwdLayout.initNewPasswordView(requireActivity())
        }
    }

    override fun showLoading() {
        AnalysisManager.trackEvent(
            AnalysisEventPool2.Login,
            params = *arrayOf(AnalysisManager.getLoginTypeKey() to "mobile")
        )
        // Tracks a mobile login event, then asks for user info. The result comes back through
        // showUserInfo.
        presenter.getUserInfo()
    }

    override fun hideLoading() {
        // Tracks a successful password change with albumTypeKey true. showPasswordError tracks the
        // same event with false.
        AnalysisManager.trackEvent(
            AnalysisEventPool2.AccountModifyPassword,
            params = *arrayOf(
                AnalysisManager.albumTypeKey to true,
                AnalysisManager.getLukaNameAltKey() to PreferenceStore.getUserId()
            )
        )
        dismissLoading()
        requireActivity().startActivity<MainActivity>()
    }

    override fun showLoginError(errorMsg: String) {
        dismissLoading()
        createPwdLayout.showError(errorMsg)
    }

    override fun showRegisterError(errorMsg: String) {
        dismissLoading()
        createPwdLayout.showError(errorMsg)
        // Of the error callbacks, only this one clears the stored token and the logged-in flag.
        clearLoginState()
    }

    override fun showVerifyError(errorMsg: String) {
        dismissLoading()
        createPwdLayout.showError(errorMsg)
    }

    override fun showLoginSuccess() {
        dismissLoading()
        // A login success here does not navigate. It shows the reset-password message in the error
        // area.
        createPwdLayout.showError(getAppString(R.string.account_has_changed_please_reset_your_password))
    }

    override fun showLogoutSuccess() {
        // The typed password becomes the old password of a new CreatePasswordActivity in the
        // new-password flow, which lands in the last branch of applyLayoutState.
        val password = createPwdLayout.getInputPassword()
        activity?.startActivity<CreatePasswordActivity>(
            "intent_type_from" to "intent_type_new_password",
            "intent_old_password" to password
        )
    }

    override fun showPasswordError(errorMsg: String) {
        AnalysisManager.trackEvent(
            AnalysisEventPool2.AccountModifyPassword,
            params = *arrayOf(
                AnalysisManager.albumTypeKey to false,
                AnalysisManager.getLukaNameAltKey() to PreferenceStore.getUserId()
            )
        )
        dismissLoading()
        createPwdLayout.showError(errorMsg)
    }

    override fun showUpdateError(errorMsg: String) {
        dismissLoading()
        createPwdLayout.showError(errorMsg)
    }

    override fun showUserInfo(userInfo: UserInfoEntity) {
        dismissLoading()
        // The user id is stored before the push registration id is bound.
        PreferenceStore.userId = userInfo.userId

        activity?.let {
            // Binding is skipped when the fragment is no longer attached to an activity.
            val registrationID = JPushInterface.getRegistrationID(it)
            presenter.bindRegister(registrationID)
        }
        ChildSecurityAlarmManager.setFirstCheck(false)
        // The modify-password and new-password flows stop after storing the user and binding push.
        if (intentType == "intent_type_register") {

            AnalysisManager.trackEvent(
                AnalysisEventPool2.SignUp,
                params = *arrayOf(
                    AnalysisManager.getLukaNameAltKey() to userInfo.userId
                )
            )
            activity?.startActivity<MainActivity>(
                "intent_type_from" to "intent_type_register"
            )
        } else if (intentType == "intent_type_login" || intentType == "intent_type_forget_password") {
            activity?.let {
                // Uses the page-level startActivity helper with the start-up uri key, not the Anko
                // extension.
                startActivity(it, "uri_start_up_activity")
            }
        }
    }

    /**
     * Works out the phone number, dialling code and region, then opens the captcha screen in the
     * forgotten-password flow.
     */
    fun forgetPassword() {
        var phoneNumberStr = ""
        var phoneCode = ""
        var regionStr = ""
        if (intentType == "intent_type_modify_password") {
            // Uses stored preferences. For example, userCountryCode 1 and userName 5551234 give
            // phoneCode "+1" and phoneNumberStr "+1 5551234".
            regionStr = with(PreferenceStore) {
                phoneCode = "+$userCountryCode"
                phoneNumberStr = "+$userCountryCode $userName"
                userRegion
            }
        } else {
            regionStr = this.region ?: ""
            // Takes the text before the first space. "+86 13800000000" gives "+86". A null number,
            // or one without a space, gives an empty code.
            phoneCode =
                if (this.phoneNumber?.contains(" ") != true || this.phoneNumber?.split(
                        " "
                    )?.size ?: 0 < 2
                )
                    ""
                else
                    this.phoneNumber?.split(" ")!![0]
            phoneNumberStr = this.phoneNumber ?: ""
        }
        // Only the "+1" code asks for confirmation first. The dialog opens the same captcha
        // screen, with the same extras, when confirmed.
        if (phoneCode == "+1") {
            CenterCommonDialog().apply {
                setTitle(getAppString(R.string.caption_reset_password))
                setContent(getAppString(R.string.text_received_captcha_phone))
                setCancelText(getAppString(R.string.text_common_cancel))
                setConfirmText(getAppString(R.string.text_common_confirm))
                setOnConfirmClick {
                    activity?.startActivity<InputCaptchaActivity>(
                        "intent_phone_number" to phoneNumberStr,
                        "intent_type_from" to "intent_type_forget_password",
                        "intent_region" to regionStr
                    )
                }
            }.showDialog(parentFragmentManager)
        } else {
            activity?.startActivity<InputCaptchaActivity>(
                "intent_phone_number" to phoneNumberStr,
                "intent_type_from" to "intent_type_forget_password",
                "intent_region" to regionStr
            )
        }
    }

    override fun onLogout() {
        // Clears the token and the logged-in flag, as the register error callback does.
        clearLoginState()
    }

    override fun refreshUser() {
        presenter.getUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    fun setRegion(region: String?) {
        this.region = region
    }

    fun setAccount(account: String?) {
        this.account = account
    }

    fun setOldPassword(oldPassword: String?) {
        this.oldPassword = oldPassword
    }

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setIntentType(type: String?) {
        intentType = type
    }

    fun clearLoginState() {
        // Resets the GraphQL client token and marks the user as logged out in preferences.
        ApolloClientManager.updateToken("")
        PreferenceStore.setLoggedIn(false)
    }

    init {
        // createPwdLayout is a lateinit assigned only inside this block. Any method that touches
        // it fails if it runs before this block has been invoked.
        generateView {
            createPwdLayout = CreatePasswordLayout(this@CreatePasswordFragment)
            relativeLayout {
                addView(createPwdLayout.createView(context))
            }
        }
    }
}
