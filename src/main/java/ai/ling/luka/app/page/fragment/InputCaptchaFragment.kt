/*
 * Drives an SMS code step: start sends a code and starts a 60-second resend countdown, and typing
 * the sixth digit triggers verification. CaptchaPresenter reports back through the
 * ErrorMessageView callbacks. A send or network failure stops the countdown and re-enables resend
 * at once; a verify failure shows its message in red. The setters must run before start, because
 * sending and verifying read region, phoneNumber and typeFrom. On success, fullPhoneNumber,
 * typeFrom, region and the typed code go to CreatePasswordActivity before the host activity
 * closes.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.activity.CreatePasswordActivity
import ai.ling.luka.app.presenter.CaptchaPresenter
import ai.ling.luka.app.presenter.contract.ErrorMessageView
import ai.ling.luka.app.view.ToastUtils
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 输入短信验证码：进入即发送，倒计时后可重发；校验通过后到设置密码页
 * 注册用 SIGN_UP 验证码，登录与找回密码用 RESET_PASSWORD 验证码
 */
class InputCaptchaFragment : BaseFragment(), ErrorMessageView {

    private val presenter = CaptchaPresenter(this)

    /**
     * Number shown to the user and forwarded on success; phoneNumber is the one sent to the
     * presenter.
     */
    private var fullPhoneNumber = ""
    private var phoneNumber = ""
    private var typeFrom: String? = null
    private var region: String? = null

    private lateinit var etCaptcha: EditText
    private lateinit var txtResend: TextView
    private lateinit var txtError: TextView

    /**
     * Ticks once a second over 60 seconds. For example, with 42 500 ms left the label shows 42,
     * because the integer division truncates. Each tick keeps the resend label disabled until
     * onFinish enables it again.
     */
    private val countDownTimer = object : CountDownTimer(60_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            txtResend.isEnabled = false
            txtResend.text = String.format(getAppString(R.string.ai_ling_luka_input_captcha_text_count_down), (millisUntilFinished / 1000).toString())
        }

        override fun onFinish() {
            txtResend.isEnabled = true
            txtResend.text = getAppString(R.string.ai_ling_luka_input_captcha_text_recapture)
        }
    }

    init {
        generateView {
            verticalLayout {
                padding = dip(20)
                addText(getAppString(R.string.ai_ling_luka_input_captcha_title_title)) {
                    textSize = 26f
                    textColor = ThemeColors.parseColor("#333333")
                }
                addText(getAppString(R.string.ai_ling_luka_input_captcha_text_captcha_has_been_sent) + " " + fullPhoneNumber) {
                    textSize = 14f
                    textColor = ThemeColors.parseColor("#888888")
                    topPadding = dip(8)
                }
                etCaptcha = editText {
                    hint = getAppString(R.string.register_hint_captcha)
                    inputType = InputType.TYPE_CLASS_NUMBER
                    textSize = 20f
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            // 输满 6 位即校验
                            if (s.length == CAPTCHA_LENGTH) verifyCaptcha(s.toString())
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    })
                }.lparams(matchParent, wrapContent) { topMargin = dip(30) }
                txtError = addText {
                    textSize = 14f
                    textColor = Color.RED
                }
                txtResend = addText {
                    textSize = 14f
                    textColor = ThemeColors.colorPrimary
                    // Tapping resends through the same path as start, clearing the error text and
                    // restarting the countdown.
                    setOnClickListener { sendCaptcha() }
                }.lparams(wrapContent, wrapContent) { topMargin = dip(16) }
            }
        }
    }

    fun setFullPhoneNumber(phoneNumber: String) {
        fullPhoneNumber = phoneNumber
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun setTypeFrom(typeFrom: String?) {
        this.typeFrom = typeFrom
    }

    fun setRegion(region: String?) {
        this.region = region
    }

    /**
     * Subscribes before sending so that the presenter can deliver the send result.
     */
    override fun start() {
        super.start()
        presenter.subscribe()
        sendCaptcha()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so that no later tick touches the views, then detaches the presenter.
        countDownTimer.cancel()
        presenter.detach()
    }

    private fun sendCaptcha() {
        txtError.text = ""
        // Only the exact register marker picks SIGN_UP; null or any other value, such as the login
        // marker, picks RESET_PASSWORD.
        val type = if (typeFrom == "intent_type_register") CaptchaTypeEnum.SIGN_UP else CaptchaTypeEnum.RESET_PASSWORD
        // A null region is sent as an empty string; verifyCaptcha does the same.
        presenter.sendCaptcha(region.orEmpty(), phoneNumber, type)
        countDownTimer.start()
    }

    private fun verifyCaptcha(captcha: String) {
        // The loading state stays up until a verify callback or showNetworkError hides it.
        showLoading()
        presenter.verifyCaptcha(region.orEmpty(), phoneNumber, captcha)
    }

    override fun onSendSucceeded() = ToastUtils.showDefault(getAppString(R.string.forget_password_toast_captcha_sended))

    override fun showNetworkError() {
        hideLoading()
        // Cancelling and then calling onFinish by hand ends the countdown early, leaving resend
        // enabled so the user can retry at once.
        countDownTimer.cancel()
        countDownTimer.onFinish()
        ToastUtils.showDefault(getAppString(R.string.common_network_error))
    }

    override fun showSendError(errorMsg: String) {
        countDownTimer.cancel()
        countDownTimer.onFinish()
        txtError.text = errorMsg
    }

    override fun onVerifySucceeded() {
        hideLoading()
        // The code is read from the field at success time rather than taken from the verify call.
        startActivity<CreatePasswordActivity>(
            "intent_phone_number" to fullPhoneNumber,
            "intent_type_from" to typeFrom,
            "intent_region" to region,
            "intent_captcha" to etCaptcha.text.toString()
        )
        // Closes the host, so going back from the password page does not return to this step.
        activity?.finish()
    }

    override fun showVerifyError(errorMsg: String) {
        hideLoading()
        txtError.text = errorMsg
    }

    companion object {
        private const val CAPTCHA_LENGTH = 6
    }
}
