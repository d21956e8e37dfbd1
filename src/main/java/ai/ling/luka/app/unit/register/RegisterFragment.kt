/*
 * Builds and drives a phone-number registration screen with phone, captcha and password fields and
 * a register button, all laid out in code in the constructor. Every field's text or country change
 * re-runs isFormValid, which switches the register button on or off. Asking for a captcha hands
 * the phone number to the presenter and starts a 60-second countdown on the captcha button;
 * resetCaptcha ends it early on error or at zero. Pressing register only reaches the presenter
 * after markCaptchaSent has been called. The presenter then reports back through showLoading,
 * onRegisterSuccess or onRegisterError, and those methods manage the loading dialog and the button
 * state.
 */
package ai.ling.luka.app.unit.register

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.isValidCaptcha
import ai.ling.luka.app.extension.isValidPassword
import ai.ling.luka.app.extension.isValidPhone
import ai.ling.luka.app.extension.localizedString
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.UserAccount
import ai.ling.luka.app.page.activity.CountryCodeSelectActivity
import ai.ling.luka.app.view.FormView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.skel.utils.ContentFilter
import app.screen.ScreenUtils
import android.content.Intent
import android.text.Html
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.Button
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textColor
import com.crashlytics.android.Crashlytics
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class RegisterFragment : BaseFragment(), RegisterContract.RegisterView {

    /**
     * Id given to the title bar. It is generated once per fragment instance, so it is unique among
     * view ids generated at runtime.
     */
    private val viewId = View.generateViewId()
    private lateinit var phoneNumberView: FormView
    private lateinit var captchaView: FormView
    private lateinit var passwordView: FormView
    private lateinit var registerView: Button
    /**
     * Becomes true only through markCaptchaSent, called by the presenter. The register click
     * checks it, and resetCaptcha does not clear it.
     */
    private var captchaSent = false
    /**
     * Length of the captcha countdown in seconds. It also sets the starting and reset value of
     * countdownRemaining.
     */
    private val countdownTotal = 60L
    private var countdownDisposable: Disposable? = null
    /**
     * False while a countdown runs. The phone field's listeners pass this flag to the captcha
     * button, so editing the number cannot re-enable the button before the countdown ends.
     */
    private var captchaAvailable = true
    /**
     * Seconds left to show on the captcha button. The countdown subscription decrements it, and
     * resetCaptcha restores it to countdownTotal.
     */
    private var countdownRemaining = countdownTotal

    /**
     * Starts as a presenter bound to this view. setPresenter or attachPresenter can replace it,
     * and every later call uses whichever instance was assigned last.
     */
    private var presenter: RegisterContract.RegisterPresenter = RegisterPresenterImpl(this)

    /**
     * Builds the whole view tree when the fragment is constructed. Field listeners refer to
     * captchaView and registerView before those lateinit fields are assigned, which works because
     * the listeners run only after the user interacts, once construction has finished.
     */
    init {
        generateView {
            verticalLayout {
                backgroundResource = R.drawable.bg_login
                customView<BaseTitleBar> {
                    id = viewId
                    lparams {
                        height = dip(64)
                        width = matchParent
                    }
                    topPadding = dip(26)
                    setTitleText(localizedString(R.string.register_title_register))
                    setOnLeftClick {
                        requireActivity().finish()
                    }
                }
                verticalLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    frameLayout {
                        // FrameLayout has no gravity of its own; this centers the enclosing vertical layout
                        this@verticalLayout.setGravity(Gravity.CENTER)
                        verticalLayout {
                            lparams {
                                width = matchParent
                                // The white card has a fixed height of three 68dp rows (204dp) and
                                // holds the three fields and the two 1dp separators.
                                height = dip(68) * 3
                            }
                            backgroundResource = R.drawable.bg_round_r20

                            phoneNumberView = customView<FormView> {
                                setHint(localizedString(R.string.register_hint_input_phone_number))
                                inputType = InputType.TYPE_CLASS_PHONE
                                setOnlyNumberAvailable(true)
                                setSelectCodeAvailable(true)
                                maxCharacterLength = (20)
                                // A phone is checked together with its country prefix. For
                                // example, country_code "86" is tested as "+86". The captcha
                                // button is enabled only if the number is valid and no countdown
                                // is running.
                                setAfterTextChange {
                                    if (it.isValidPhone("+" + phoneNumberView.countryInfo.country_code)) {
                                        captchaView.setRightButtonEnable(captchaAvailable)
                                    } else {
                                        captchaView.setRightButtonEnable(false)
                                    }
                                    registerView.isEnabled = isFormValid()
                                }
                                // Picking a different country can change whether the same digits
                                // are valid, so both the register button and the captcha button
                                // are re-evaluated here.
                                setOnSelectChanged {
                                    registerView.isEnabled = isFormValid()
                                    if (this.text.isValidPhone("+" + phoneNumberView.countryInfo.country_code)) {
                                        captchaView.setRightButtonEnable(captchaAvailable)
                                    } else {
                                        captchaView.setRightButtonEnable(false)
                                    }
                                }
                                // Opens the country picker for a result. onActivityResult later
                                // hands that result back to this field.
                                setOnLeftAreaClick {
                                    this@RegisterFragment.startActivityForResult<CountryCodeSelectActivity>(
                                            CountryCodeSelectActivity.requestCode)
                                }
                            }
                            view {
                                lparams {
                                    width = matchParent
                                    height = dip(1)
                                }
                                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                            }
                            captchaView = customView<FormView> {
                                setRightButtonEnable(false)
                                setHint(localizedString(R.string.register_hint_captcha))
                                inputType = InputType.TYPE_CLASS_NUMBER
                                maxCharacterLength = (4)
                                rightButtonText = localizedString(R.string.register_button_get_captcha)
                                // Disables the button and clears captchaAvailable before the
                                // request, so a second tap cannot start a parallel request or
                                // countdown. The presenter receives the region, not the dialing
                                // code.
                                setOnRightButtonClick {
                                    setRightButtonEnable(false)
                                    captchaAvailable = false
                                    presenter.requestCaptcha(phoneNumberView.text, phoneNumberView.countryInfo.region)
                                    // interval(0, 1) fires immediately and then every second on
                                    // the main thread. With countdownTotal 60, the button shows 60
                                    // down to 1 over ticks 0 to 59, and the tick at about 60
                                    // seconds finds 0 and calls resetCaptcha. The disposable is
                                    // kept so cancelCountdown can stop it.
                                    countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS,
                                            AndroidSchedulers.mainThread())
                                            .subscribe {
                                                if (countdownRemaining > 0) {
                                                    rightButtonText = getString(R.string.register_hint_reget_captcha_count_down, countdownRemaining)
                                                    countdownRemaining--
                                                } else {
                                                    resetCaptcha()
                                                }
                                            }
                                }
                                // The captcha field has no button logic of its own on text change.
                                // It only refreshes the register button's enabled state.
                                setAfterTextChange {
                                    registerView.isEnabled = isFormValid()
                                }
                            }
                            view {
                                lparams {
                                    width = matchParent
                                    height = dip(1)
                                }
                                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                            }
                            passwordView = customView<FormView> {
                                setHint(localizedString(R.string.register_hint_input_password))
                                rightButtonText = localizedString(R.string.register_button_show_password)
                                maxCharacterLength = (20)
                                inputType = this.passwordType
                                setEditTypeface(getTypeface())
                                // Typed characters are screened by the password filter.
                                // onIllegalContent shows a toast when the filter reports a
                                // rejected character.
                                contentFilter = (ContentFilter(editTextView,
                                        FormView.ContentFilters.passwordFilter()))
                                onIllegalContent = {
                                    ToastUtils.showToast(localizedString(R.string.global_common_hint_illegal_password))
                                }
                                // Toggles between hidden and visible input and flips the button
                                // label to match. The typeface is re-applied after each inputType
                                // change because changing an EditText's input type can replace its
                                // typeface.
                                setOnRightButtonClick {
                                    if (this.inputType == this.passwordType) {
                                        this.inputType = this.visibleType
                                        this.setEditTypeface(getTypeface())
                                        this.rightButtonText = localizedString(R.string.register_button_hide_password)
                                    } else {
                                        this.inputType = this.passwordType
                                        this.setEditTypeface(getTypeface())
                                        this.rightButtonText = localizedString(R.string.register_button_show_password)
                                    }
                                }
                                setAfterTextChange {
                                    registerView.isEnabled = isFormValid()
                                }
                            }
                        }.lparams {
                            leftMargin = dip(20)
                            rightMargin = dip(20)
                            gravity = Gravity.CENTER
                        }
                    }.lparams {
                        width = matchParent
                        height = 0
                        // Weights 457 and 147 split the area below the title bar. The field block
                        // gets 457/604, about 76% of the height, and the button block gets about
                        // 24%.
                        weight = 457f
                    }

                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL

                        registerView = addButton(localizedString(
                                R.string.register_button_register_and_login)) {
                            lparams {
                                // The button is 67% of the screen width, and its height is 22% of
                                // that width. On a 1080px-wide screen this gives 723px by 159px
                                // after truncation.
                                width =
                                        (ScreenUtils.screenWidth(activity) * 0.67f).toInt()
                                height = (width * 0.22f).toInt()
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            // Starts disabled, because all three fields are empty. Only
                            // isFormValid, showLoading and the register callbacks change it after
                            // this.
                            isEnabled = false
                            setTextColor(resources.getColorStateList(R.color.text_color_selector))
                            setBackgroundResource(R.drawable.btn_bg_login)
                            setOnClickListener {
                                // Even with a well-formed form, registration is refused until the
                                // presenter has confirmed a captcha was sent. The register call
                                // passes the region, like requestCaptcha does.
                                if (captchaSent) {
                                    presenter.register(phoneNumberView.text, captchaView.text, passwordView.text, phoneNumberView.countryInfo.region)
                                } else {
                                    ToastUtils.showToast(localizedString(R.string.forget_password_toast_get_captcha_first))
                                }

                            }
                        }
                        // The agreement label is parsed as HTML from the localized string. Tapping
                        // anywhere on it opens the agreement page in a web view with an empty
                        // title.
                        addText(Html.fromHtml(localizedString(R.string.register_button_agreement))) {
                            lparams {
                                topMargin = dip(10)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            textSize = 13f
                            textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            setOnClickListener {
                                LukaUriDispatcher.openWebView(context, ErrorCodes.agreementUrl(), "")
                            }
                        }
                    }.lparams {
                        width = matchParent
                        height = 0
                        weight = 147f
                    }
                }
            }
        }
    }

    /**
     * Delegates to attachPresenter, which simply swaps the presenter reference.
     */
    override fun setPresenter(presenter: RegisterContract.RegisterPresenter) {
        attachPresenter(presenter)
    }

    override fun markCaptchaSent() {
        captchaSent = true
    }

    /**
     * Any error reported to this view also ends the captcha countdown and restores the captcha
     * button, so the user can request a new code at once.
     */
    override fun showError(err: ErrorEntity) {
        ToastUtils.showToast(err.message)
        resetCaptcha()
    }

    /**
     * Stops the countdown first, so no later tick can overwrite the restored label. The button is
     * enabled only if the current phone number is still valid for the selected country.
     * captchaAvailable is set back to true, so later text changes can enable the button again.
     */
    fun resetCaptcha() {
        cancelCountdown()
        captchaView.setRightButtonEnable(phoneNumberView.text.isValidPhone("+" + phoneNumberView.countryInfo.country_code))
        captchaAvailable = true
        captchaView.setRightButtonText(
                localizedString(R.string.register_button_get_captcha))
        countdownRemaining = countdownTotal
    }

    /**
     * Disabling the register button while the dialog is up keeps the user from submitting twice.
     * onRegisterSuccess and onRegisterError re-enable it.
     */
    override fun showLoading() {
        registerView.isEnabled = false
        showLoadingDialog()
    }

    override fun showCaptchaSentToast() {
        ToastUtils.showToast(localizedString(R.string.forget_password_toast_captcha_sended))
    }

    /**
     * The analytics event uses the child repository's current user id, or an empty string if there
     * is none. The crash-report identifier is read from AppRepository.currentUser after the
     * activity has been asked to finish. The saved account stores the phone text with its full
     * country info.
     */
    override fun onRegisterSuccess() {
        AnalysisTracker.trackEvent(
                AnalysisEventPool.Register,
                AnalysisTracker.getUserIdKey() to (AppRepository.ChildRepository.currentUser()?.userId
                        ?: ""))
        presenter.loadUserInfo(activity)
        registerView.isEnabled = true
        dismissLoadingDialog()
        presenter.saveAccount(UserAccount(phoneNumberView.text, phoneNumberView.countryInfo))
        AccountManager.AccountFlow.onLoginSuccess()
        requireActivity().finish()
        Crashlytics.setUserIdentifier(AppRepository.currentUser()?.userId ?: "")
    }

    /**
     * Restores the button and dialog state set by showLoading, then shows the message as a toast.
     * Unlike showError, it leaves the captcha countdown running.
     */
    override fun onRegisterError(errorMsg: String) {
        registerView.isEnabled = true
        dismissLoadingDialog()
        ToastUtils.showToast(errorMsg)
    }

    /**
     * All three checks must pass. The phone check uses the same "+" plus country code form as the
     * field listeners.
     */
    private fun isFormValid() = phoneNumberView.text.isValidPhone("+" + phoneNumberView.countryInfo.country_code) &&
            captchaView.text.isValidCaptcha() && passwordView.text.isValidPassword()

    /**
     * Stops the countdown so its subscription does not keep updating the captcha button after the
     * view is destroyed. countdownRemaining is left as it was.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelCountdown()
    }

    /**
     * Disposes only a live subscription. A null or already-disposed one is left alone, so this is
     * safe to call repeatedly, such as from resetCaptcha and then onDestroyView.
     */
    private fun cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable?.dispose()
        }
    }

    fun attachPresenter(presenter: RegisterContract.RegisterPresenter) {
        this.presenter = presenter
    }

    /**
     * Forwards every result, including the country picker's, to the phone field after the base
     * class has handled it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        phoneNumberView.onActivityResult(requestCode, resultCode, data)
    }

}
