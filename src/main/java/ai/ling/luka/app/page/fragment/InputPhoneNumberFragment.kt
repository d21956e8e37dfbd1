/*
 * Runs the phone sign-in step with InputPhoneNumberLayout, which owns the views and calls back
 * into this fragment. On start a new SignPresenter is subscribed. If a region was saved before,
 * the layout restores it; otherwise the presenter is asked for initial data and answers through
 * showCountryCode. A country picked in CountryCodeSelectActivity reaches the layout through
 * onActivityResult. When the presenter reports whether the number is registered, the number and
 * region are saved to PreferenceStore and InputCaptchaActivity opens in login or register mode.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.activity.CountryCodeSelectActivity
import ai.ling.luka.app.page.activity.InputCaptchaActivity
import ai.ling.luka.app.page.layout.InputPhoneNumberLayout
import ai.ling.luka.app.presenter.SignPresenter
import ai.ling.luka.app.presenter.contract.RegisterView
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.PreferenceStore
import org.jetbrains.anko.startActivity

/**
 * 手机号登录：选择国家或地区、输入手机号，查询是否已注册后进入验证码页（登录或注册）
 */
class InputPhoneNumberFragment : BaseFragment(), RegisterView {

    /**
     * Null until start creates it; other code can read it but only this class can replace it.
     */
    var presenter: SignPresenter? = null
        private set

    /**
     * Changed only through updateRegion, and saved and forwarded as is, even when empty.
     */
    private var region = ""

    private val layout by lazy { InputPhoneNumberLayout(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    override fun start() {
        super.start()
        presenter = SignPresenter(this).also { it.subscribe() }
        if (PreferenceStore.savedRegion.isNotBlank()) {
            layout.restoreSavedState()
        } else {
            presenter?.requestSignInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.unsubscribe()
    }

    fun updateRegion(region: String) {
        this.region = region
    }

    fun getRegion() = region

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CountryCodeSelectActivity.requestCode && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra(CountryCodeSelectActivity.countryCodeExtraKey()) as? CountryCodeEntity)?.let {
                // Passes true for a picked country, while codes from the presenter in
                // showCountryCode pass false.
                layout.setCountryCode(true, it)
            }
        }
    }

    override fun showCountryCode(countryCodeEntity: CountryCodeEntity) {
        layout.setCountryCode(false, countryCodeEntity)
    }

    /**
     * A plain registered report takes the same path as showRegisteredState(true).
     */
    override fun showRegistered() = showRegisteredState(true)

    override fun showError(errorMsg: String) {
        hideLoading()
        layout.showError(errorMsg)
    }

    /**
     * 已注册的号码走验证码登录，未注册的走注册
     */
    override fun showRegisteredState(isRegistered: Boolean) {
        hideLoading()
        PreferenceStore.savedPhone = layout.phoneNumber
        PreferenceStore.savedRegion = region
        PreferenceStore.savedCountry = layout.countryText
        // Stored without the leading plus, so +86 is saved as 86.
        PreferenceStore.savedCountryCode = layout.areaCodeText.removePrefix("+")
        // This fragment does not finish, so back returns to the number screen.
        startActivity<InputCaptchaActivity>(
            "intent_phone_number" to layout.fullPhoneNumber,
            "intent_region" to region,
            "intent_type_from" to if (isRegistered) "intent_type_login" else "intent_type_register"
        )
    }
}
