/*
 * Builds a phone-and-password login screen in code and hands the login work to a presenter, which
 * talks back through the LoginView callbacks. The init block builds the view tree and wires
 * listeners. After each edit or country-code change, the login button's enabled state is
 * recomputed from isInputValid, and a click sends phone, password and region to the presenter.
 * onLoginStart, onLoginSuccess and onLoginError switch the loading indicator and the button.
 * onInitData refills the phone field from the saved account, and onActivityResult passes the
 * country-code picker result back into the phone field.
 */
package ai.ling.luka.app.unit.login

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.smallTextSize
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.isValidPassword
import ai.ling.luka.app.extension.isValidPhone
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.styledTextView
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.entity.UserAccount
import ai.ling.luka.app.page.activity.CountryCodeSelectActivity
import ai.ling.luka.app.unit.forgetpassword.ForgetPasswordActivity
import ai.ling.luka.app.view.FormView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.skel.utils.ContentFilter
import app.screen.ScreenUtils

import android.content.Intent
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import com.crashlytics.android.Crashlytics

import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.startActivityForResult

class LoginFragment : BaseFragment(), LoginContract.LoginView {

    /**
     * Generated once per instance; formLayoutId lets the forgot-password link in the same
     * RelativeLayout be placed below the form and right-aligned to it.
     */
    private val titleBarId = View.generateViewId()
    private val formLayoutId = View.generateViewId()

    /**
     * Assigned inside the generateView block in init; reading these before that block has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumberView: FormView
    private lateinit var passwordView: FormView
    private lateinit var loginView: Button

    /**
     * Defaults to a presenter bound to this fragment; setPresenter can swap it.
     */
    private var presenter: LoginContract.LoginPresenter = LoginPresenterImpl(this)

    init {
        generateView {
            verticalLayout {
                setBackgroundResource(R.drawable.bg_login)
                customView<BaseTitleBar> {
                    id = titleBarId
                    lparams {
                        height = dip(64)
                        width = matchParent
                    }
                    topPadding = dip(26)
                    setTitleText(string(R.string.login_title_login))
                    setOnLeftClick {
                        requireActivity().finish()
                    }
                }

                verticalLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    relativeLayout {
                        gravity = Gravity.CENTER

                        verticalLayout {
                            id = formLayoutId

                            lparams {
                                width = matchParent
                            }
                            setBackgroundResource(R.drawable.bg_round_r20)

                            phoneNumberView = customView<FormView> {
                                setHint(string(R.string.login_hint_input_phone_number))
                                setInputType(InputType.TYPE_CLASS_PHONE)
                                setOnlyNumberAvailable(true)
                                setSelectCodeAvailable(true)
                                maxCharacterLength = (20)
                                // Validation reruns on both text edits and country changes because
                                // phone validity depends on the selected country code.
                                setAfterTextChange {
                                    loginView.isEnabled = isInputValid()
                                }
                                setOnSelectChanged {
                                    loginView.isEnabled = isInputValid()
                                }
                                // The picker's result comes back through onActivityResult, which
                                // forwards it to phoneNumberView.
                                setOnLeftAreaClick {
                                    this@LoginFragment.startActivityForResult<CountryCodeSelectActivity>(
                                            CountryCodeSelectActivity.requestCode)
                                }
                            }

                            view {
                                lparams {
                                    height = dip(1)
                                    width = matchParent
                                }
                                setBackgroundColor(ResourceManager.color(AppColor.SEPARATE_LINE))
                            }

                            passwordView = customView<FormView> {
                                setHint(string(R.string.login_hint_input_password))
                                setRightButtonText(string(R.string.login_button_show_password))
                                maxCharacterLength = (20)
                                setInputType(passwordType)
                                setEditTypeface(getTypeface())
                                // Password input goes through ContentFilter with
                                // FormView.passwordRule; when content is rejected,
                                // onIllegalContent shows a toast.
                                contentFilter = (ContentFilter(editTextView, FormView.passwordRule))
                                onIllegalContent = {
                                    ToastUtils.show(string(R.string.global_common_hint_illegal_password))
                                }
                                setOnRightButtonClick {
                                    // Toggles between the hidden and visible input types by
                                    // checking the current type. The typeface is set again after
                                    // each switch so both modes keep the same font, and the button
                                    // label tells the user which action comes next.
                                    if (inputType == passwordType) {
                                        setInputType(visibleType)
                                        setEditTypeface(getTypeface())
                                        setRightButtonText(string(R.string.login_button_hide_password))
                                    } else {
                                        setInputType(passwordType)
                                        setEditTypeface(getTypeface())
                                        setRightButtonText(string(R.string.login_button_show_password))
                                    }
                                }
                                setAfterTextChange {
                                    loginView.isEnabled = isInputValid()
                                }
                            }

                        }.lparams {
                            leftMargin = dip(20)
                            rightMargin = dip(20)
                            // sets the gravity of the enclosing relative layout
                            gravity = Gravity.CENTER
                        }

                        styledTextView(string(R.string.login_button_forget_password)) {
                            setTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                            textSize = smallTextSize
                            onClick {
                                startActivity(Intent(activity, ForgetPasswordActivity::class.java))
                            }
                        }.lparams {
                            // These rules depend on formLayoutId being set on the form layout
                            // above.
                            addRule(RelativeLayout.BELOW, formLayoutId)
                            addRule(RelativeLayout.ALIGN_RIGHT, formLayoutId)
                            topMargin = dip(15)
                            rightMargin = dip(15)
                        }
                    }.lparams {
                        width = matchParent
                        height = 0
                        // The two weighted children share the column height in the ratio 457:147,
                        // so about 76% goes to the form area and about 24% to the button area.
                        weight = 457f
                    }

                    frameLayout {

                        loginView = addButton(string(R.string.login_button_login)) {
                            lparams {
                                // Button width is 67% of screen width and height is 22% of that.
                                // On a 1080px screen, 1080*0.67=723.6 truncates to 723 wide, and
                                // 723*0.22=159.06 truncates to 159 tall.
                                width = (ScreenUtils.getScreenWidth(activity) * 0.67f).toInt()
                                height = (width * 0.22f).toInt()
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            // Stays disabled until the text-change or country-change listeners
                            // find valid input.
                            isEnabled = false
                            setTextColor(resources.getColorStateList(R.color.text_color_selector))
                            setBackgroundResource(R.drawable.btn_bg_login)

                            onClick {
                                // The region of the selected country is sent along with the raw
                                // phone text.
                                presenter.login(phoneNumberView.text,
                                        passwordView.text, phoneNumberView.countryInfo.region)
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

    override fun setPresenter(presenter: LoginContract.LoginPresenter) {
        this.presenter = presenter
    }

    /**
     * Disabling the button blocks repeat submissions while a request is pending; onLoginError
     * enables it again.
     */
    override fun onLoginStart() {
        loginView.isEnabled = false
        showLoading()
    }

    /**
     * Records the login event and runs the presenter's post-login step. It then hides loading and
     * saves the phone and country so onInitData can prefill them next time. It refreshes
     * AccountManager and finally tags crash reports with the current user's id. The button is not
     * enabled again here.
     */
    override fun onLoginSuccess() {
        AnalysisTracker.track(AnalysisEventPool.Login, AnalysisTracker.loginTypeKey() to "mobile")
        presenter.afterLogin(activity)
        hideLoading()
        presenter.saveAccount(UserAccount(phoneNumberView.text, phoneNumberView.countryInfo))
        AccountManager.refresh()
        // If there is no current user, or its id is null, the identifier falls back to an empty
        // string.
        var userId = AppRepository.currentUser()?.userId ?: ""
        Crashlytics.setUserIdentifier(userId)
    }

    /**
     * The button is enabled again so the user can retry, and the presenter's message is shown as a
     * toast.
     */
    override fun onLoginError(errorMsg: String) {
        hideLoading()
        loginView.isEnabled = true
        ToastUtils.show(errorMsg)
    }

    /**
     * Restores the last saved phone number and country into the phone field.
     */
    override fun onInitData() {
        super.onInitData()
        val account = presenter.getSavedAccount()

        phoneNumberView.setText(account.phone)
        phoneNumberView.countryInfo = (account.countryCode)
    }

    /**
     * Both checks must pass. The phone is validated against the selected country's code with "+"
     * added in front, so a country_code of "86" is checked as "+86". The password must pass
     * isValidPassword.
     */
    private fun isInputValid(): Boolean = phoneNumberView.text.isValidPhone("+" + phoneNumberView.countryInfo.country_code) &&
            passwordView.text.isValidPassword()

    /**
     * Every result is forwarded whatever its requestCode; the phone view handles the country-code
     * selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        phoneNumberView.onActivityResult(requestCode, resultCode, data)
    }
}
