/*
 * Builds and drives a password reset screen where the user enters a phone number with a country
 * code, requests a verification code and types a new password, then submits all three to a
 * presenter. The Anko layout built in the init block wires each form field's change listener to
 * recompute whether the captcha button and the submit button may be enabled. Requesting a code
 * starts a one-second main-thread timer that locks the captcha button for sixty seconds, and
 * resetCaptcha stops it and restores the button. The presenter reports back through the contract
 * callbacks, which toggle the submit button and loading state, and a successful reset logs the
 * user in.
 */
package ai.ling.luka.app.unit.forgetpassword

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.isValidCaptcha
import ai.ling.luka.app.extension.isValidPassword
import ai.ling.luka.app.extension.isValidPhone
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.page.activity.CountryCodeSelectActivity
import ai.ling.luka.app.view.FormView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.skel.utils.ContentFilter
import android.content.Intent
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.crashlytics.android.Crashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.enabled
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class ForgetPasswordFragment : BaseFragment(), ForgetPasswordContract.View {

    /**
     * Contract entry point for injecting a presenter; it only delegates to bindPresenter,
     * replacing the default presenter created below.
     */
    override fun setPresenter(presenter: ForgetPasswordContract.Presenter) {
        bindPresenter(presenter)
    }

    /**
     * Generated once per fragment instance and assigned to the title bar as its id.
     */
    private val viewId = View.generateViewId()

    /**
     * Set only by onCaptchaSent and never cleared here; the submit button refuses to call
     * resetPassword until it is true.
     */
    private var captchaSent = false
    private lateinit var phoneNumberView: FormView
    private lateinit var captchaView: FormView
    private lateinit var passwordView: FormView
    private lateinit var resetView: Button

    /**
     * Length of the lockout after a code request, in seconds, and the starting value of countdown.
     */
    private val captchaIntervalSeconds = 60L
    /**
     * False while a countdown is running, so phone edits during that time cannot re-enable the
     * captcha button.
     */
    private var captchaEnabled = true
    /**
     * Decremented by timer ticks and restored to captchaIntervalSeconds by resetCaptcha.
     */
    private var countdown = captchaIntervalSeconds

    /**
     * Holds the current countdown subscription so cancelTimer can dispose it; it is not set back
     * to null after disposal.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Default presenter built with this fragment as its view; setPresenter or bindPresenter can
     * replace it.
     */
    private var presenter: ForgetPasswordContract.Presenter = ForgetPasswordPresenter(this)

    fun bindPresenter(presenter: ForgetPasswordContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCaptchaSent() {
        captchaSent = true
    }

    /**
     * Stops any running countdown and returns the captcha button to its idle state. The button is
     * re-enabled only when the current phone number validates against the selected country code,
     * so with an invalid number it stays disabled until the number is corrected.
     */
    fun resetCaptcha() {
        cancelTimer()
        captchaView.setRightButtonEnable(phoneNumberView.text.isValidPhone("+" + phoneNumberView.countryInfo.country_code))
        captchaEnabled = true
        captchaView.setRightButtonText(string(R.string.forget_password_button_get_captcha))
        countdown = captchaIntervalSeconds
    }

    /**
     * Resetting the captcha after an error lets the user request a new code at once instead of
     * waiting out the lockout.
     */
    override fun onError(err: ErrorEntity) {
        ToastUtils.showToast(err.message)
        resetCaptcha()
    }

    override fun onCaptchaSendSuccess() {
        ToastUtils.showToast(string(R.string.forget_password_toast_captcha_sended))
    }

    /**
     * The submit button stays disabled until onResetSuccess or onResetError re-enables it, which
     * blocks duplicate submissions while a reset is in flight.
     */
    override fun onResetStart() {
        resetView.enabled = false
        showLoading()
    }

    override fun onResetSuccess() {
        // Logs in through the presenter with the host activity, then marks the account as logged
        // in.
        presenter.login(activity)
        resetView.enabled = true
        AccountManager.isLoggedIn = true

        // Falls back to an empty string when there is no current user, so the crash reporter still
        // receives a value.
        val userId = AppRepository.currentUser()?.userId ?: ""
        Crashlytics.setUserIdentifier(userId)
    }

    override fun onResetError(errorMsg: String) {
        resetView.enabled = true
        hideLoading()
        ToastUtils.showToast(errorMsg)
    }

    init {
        // The listeners below read captchaView and resetView, which are lateinit and assigned
        // further down this builder; a callback firing before those assignments would throw.
        createUi {
            verticalLayout {
                backgroundResource = R.drawable.bg_login
                customView<BaseTitleBar> {
                    id = viewId
                    lparams {
                        height = dip(64)
                        width = matchParent
                    }
                    topPadding = dip(26)
                    setTitleText(string(R.string.forget_password_title_forget_password))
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
                        // applies to the enclosing vertical layout
                        gravity = Gravity.CENTER
                        verticalLayout {
                            lparams {
                                width = matchParent
                                // Sized for three 68dp form rows, 204dp in total; the two 1dp
                                // separators share that space.
                                height = dip(68) * 3
                            }
                            backgroundResource = R.drawable.bg_round_r20
                            phoneNumberView = customView<FormView> {
                                setHint(string(R.string.forget_password_hint_input_phone_number))
                                inputType = InputType.TYPE_CLASS_PHONE
                                setOnlyNumberAvailable(true)
                                setSelectCodeAvailable(true)
                                maxCharacterLength = 20
                                editTypeface = getTypeface()
                                setAfterTextChange {
                                    // The phone is validated against the country code with a
                                    // leading plus; even when valid, the captcha button is enabled
                                    // only if no countdown is running.
                                    if (it.isValidPhone("+" + phoneNumberView.countryInfo.country_code)) {
                                        captchaView.setRightButtonEnable(captchaEnabled)
                                    } else {
                                        captchaView.setRightButtonEnable(false)
                                    }
                                    resetView.isEnabled = isInputValid()
                                }
                                // Runs when the selected country changes, so the same digits can
                                // switch between valid and invalid; both buttons are recomputed
                                // with the new code.
                                setOnSelectChanged {
                                    resetView.isEnabled = isInputValid()
                                    if (this.text.isValidPhone("+" + phoneNumberView.countryInfo.country_code)) {
                                        captchaView.setRightButtonEnable(captchaEnabled)
                                    } else {
                                        captchaView.setRightButtonEnable(false)
                                    }
                                }
                                setOnLeftAreaClick {
                                    // The picked country comes back through onActivityResult,
                                    // which forwards it to this form.
                                    this@ForgetPasswordFragment.startActivityForResult<CountryCodeSelectActivity>(CountryCodeSelectActivity.requestCode)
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
                                // Starts disabled because the phone field starts empty; the phone
                                // listeners enable it once the number validates.
                                setRightButtonEnable(false)
                                setHint(string(R.string.register_hint_captcha))
                                inputType = InputType.TYPE_CLASS_NUMBER
                                maxCharacterLength = 4
                                editTypeface = getTypeface()

                                setRightButtonText(string(R.string.forget_password_button_get_captcha))
                                setOnRightButtonClick {
                                    // Disabling the button and clearing captchaEnabled before the
                                    // request stops a second request while the first is pending or
                                    // counting down.
                                    setRightButtonEnable(false)
                                    captchaEnabled = false
                                    presenter.requestCaptcha(phoneNumberView.text, phoneNumberView.countryInfo.region)
                                    // ticks once per second to count down until a new captcha may be requested
                                    timerDisposable =
                                            ObservableInterval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
                                                // The interval fires immediately and then every
                                                // second: the tick at 0s shows 60 and leaves 59, the
                                                // tick at 59s shows 1 and leaves 0, and the tick at
                                                // 60s calls resetCaptcha, which disposes this
                                                // subscription and restores the button.
                                                if (countdown > 0L) {
                                                    setRightButtonText(getString(R.string.register_hint_reget_captcha_count_down, countdown))
                                                    countdown--
                                                } else {
                                                    resetCaptcha()
                                                }
                                            }
                                }
                                setAfterTextChange {
                                    resetView.isEnabled = isInputValid()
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
                                setHint(string(R.string.forget_password_hint_input_new_password))
                                setRightButtonText(string(R.string.register_button_show_password))
                                maxCharacterLength = 20
                                // passwordType and visibleType come from FormView; starting with
                                // passwordType hides the typed characters.
                                inputType = this.passwordType
                                editTypeface = getTypeface()
                                // Checks typed characters against FormView's password filters;
                                // rejected input triggers onIllegalContent and its toast.
                                contentFilter = (ContentFilter(editTextView, FormView.passwordFilters()))
                                onIllegalContent = {
                                    ToastUtils.showToast(string(R.string.global_common_hint_illegal_password))
                                }
                                setOnRightButtonClick {
                                    // Toggles visibility by comparing the current input type; the
                                    // typeface is reassigned after each switch because changing an
                                    // Android field's input type can replace its typeface.
                                    if (inputType == this.passwordType) {
                                        inputType = visibleType
                                        editTypeface = getTypeface()
                                        setRightButtonText(string(R.string.register_button_hide_password))
                                    } else {
                                        inputType = passwordType
                                        editTypeface = getTypeface()
                                        setRightButtonText(string(R.string.register_button_show_password))
                                    }
                                }
                                setAfterTextChange {
                                    resetView.isEnabled = isInputValid()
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
                        // Splits the remaining height 457 to 147 with the button area, so the form
                        // area gets about 76 percent; with 604dp available it would get 457dp.
                        weight = 457F
                    }
                    frameLayout {
                        resetView = addButton(string(R.string.forget_password_button_login)) {
                            lparams {
                                width = dip(223)
                                height = dip(56)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            // Starts disabled; every field's change listener sets it from
                            // isInputValid.
                            isEnabled = false
                            setTextColor(resources.getColorStateList(R.color.text_color_selector))
                            backgroundResource = R.drawable.btn_bg_login
                            onClick {
                                // Even with all fields valid, submission is refused until a code
                                // has been sent, since valid-looking input alone does not show
                                // that a code was requested.
                                if (captchaSent) {
                                    presenter.resetPassword(
                                            phoneNumberView.text,
                                            captchaView.text,
                                            passwordView.text,
                                            phoneNumberView.countryInfo.region)
                                } else {
                                    ToastUtils.showToast(string(R.string.forget_password_toast_get_captcha_first))
                                }
                            }
                        }
                    }.lparams {
                        width = matchParent
                        height = 0
                        weight = 147F
                    }
                }
            }
        }
    }

    /**
     * True only when all three checks pass, in this order: the phone number against the selected
     * country code, the captcha format, then the password format.
     */
    private fun isInputValid(): Boolean {
        if (phoneNumberView.text.isValidPhone("+" + phoneNumberView.countryInfo.country_code)) {
            if (captchaView.text.isValidCaptcha()) {
                if (passwordView.text.isValidPassword()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Disposes the countdown subscription only when one exists and is still active, so calling it
     * twice or before any request does nothing.
     */
    private fun cancelTimer() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
        }
    }

    /**
     * Stopping the timer here keeps ticks from updating the captcha button after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
    }

    /**
     * Forwarded for every request code so the phone form can apply the country chosen in
     * CountryCodeSelectActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        phoneNumberView.onActivityResult(requestCode, resultCode, data)
    }
}
