/*
 * Builds a screen for changing a password: an old-password field, a new-password field with a
 * show/hide toggle, and a finish button. Every edit in either field re-checks that both are
 * non-empty and enables or disables the button. A click hands both texts to the presenter, which
 * reports back through onSubmitStart, onSubmitSuccess or onSubmitFailed. Those callbacks switch
 * the button and the loading indicator, and resume/pause are forwarded to the presenter.
 */
package ai.ling.luka.app.unit.modifypassword

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.stringRes
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.view.FormView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.skel.utils.ContentFilter
import app.screen.ScreenUtils

import android.view.Gravity
import android.widget.TextView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.enabled
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class ModifyPasswordFragment : BaseFragment(), ModifyPasswordContract.View2 {

    private lateinit var oldPasswordView: FormView
    private lateinit var newPasswordView: FormView
    private lateinit var finishView: TextView

    /**
     * A default presenter is built from this fragment at construction. setPresenter can replace it
     * later, and the click handler and lifecycle calls use whichever one is current.
     */
    private var presenter: ModifyPasswordContract.Presenter = ModifyPasswordPresenter(this)

    init {
        generateView {
            verticalLayout {

                verticalLayout {

                    view {
                        lparams {
                            width = matchParent
                            height = dip(1)
                        }
                        backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                    }

                    oldPasswordView = customView<FormView> {
                        hint = stringRes(R.string.modify_password_hint_input_old_password)
                        maxCharacterLength = 20
                        inputType = passwordType
                        editTypeface = getTypeface()
                        contentFilter = ContentFilter(editTextView, FormView.ContentFilters.passwordRule())
                        onIllegalContent = { ToastUtils.show(stringRes(R.string.global_common_hint_illegal_password)) }
                        // The lambda reads finishView, but it only runs on a text change, after
                        // the whole layout has been built. Example: old "abc" with new "" keeps
                        // the button disabled.
                        setAfterTextChange { finishView.isEnabled = isInputValid() }
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    }

                    view {
                        lparams {
                            width = matchParent
                            height = dip(1)
                            horizontalMargin = dip(20)
                        }
                        backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                    }

                    newPasswordView = customView<FormView> {
                        hint = stringRes(R.string.modify_password_hint_input_new_password)
                        rightButtonText = stringRes(R.string.modify_password_button_show_password)
                        maxCharacterLength = 20
                        inputType = passwordType
                        editTypeface = getTypeface()
                        contentFilter = ContentFilter(editTextView, FormView.ContentFilters.passwordRule())
                        onIllegalContent = { ToastUtils.show(stringRes(R.string.global_common_hint_illegal_password)) }
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        // Toggles between showing and hiding the typed password
                        setOnRightButtonClick {
                            // Each switch of inputType is followed by reapplying the typeface,
                            // because changing a TextView's input type to or from a password type
                            // can replace its typeface.
                            if (inputType == passwordType) {
                                inputType = visibleType
                                editTypeface = getTypeface()
                                rightButtonText = stringRes(R.string.modify_password_button_hide_password)
                            } else {
                                inputType = passwordType
                                editTypeface = getTypeface()
                                rightButtonText = stringRes(R.string.modify_password_button_show_password)
                            }
                        }
                        setAfterTextChange { finishView.isEnabled = isInputValid() }
                    }

                    view {
                        lparams {
                            width = matchParent
                            height = dip(1)
                        }
                        backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                    }

                }.lparams {
                    width = matchParent
                    height = 0
                    // Both sections have height 0, so the weights split the leftover height. The
                    // form gets 457/604, about 76%, and the button area gets 147/604, about 24%.
                    weight = 457f
                    gravity = Gravity.TOP
                    topMargin = dip(26)
                }

                verticalLayout {

                    finishView = addButton(stringRes(R.string.modify_password_button_complete)) {
                        backgroundDrawable = ResourceDrawables.Backgrounds.buttonBackground()
                        // The button starts disabled and only becomes enabled through the
                        // text-change checks on the two fields.
                        isEnabled = false
                        textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        onClick {
                            // Here only non-emptiness is checked. The 20-character cap and the
                            // password content filter are applied earlier by the FormView
                            // settings.
                            presenter.modifyPassword(oldPasswordView.text, newPasswordView.text)
                        }
                    }.lparams {
                        // The button is 67% of the screen width, and its height is 22% of that
                        // width. On a 1080 px screen this gives 723 px wide and 159 px tall.
                        width = (ScreenUtils.getScreenWidth(activity) * 0.67f).toInt()
                        height = (this.width * 0.22f).toInt()
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }

                }.lparams {
                    width = matchParent
                    height = 0
                    weight = 147f
                    gravity = Gravity.TOP
                }

            }
        }
    }

    /**
     * Routes through bindPresenter, so both entry points replace the presenter in the same way.
     */
    override fun setPresenter(presenter: ModifyPasswordContract.Presenter) {
        bindPresenter(presenter)
    }

    fun bindPresenter(p: ModifyPasswordContract.Presenter) {
        this.presenter = p
    }

    /**
     * Forwards lifecycle events so the presenter can react to the screen becoming visible or
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * The button is disabled while a request is in flight, so repeated taps cannot start another
     * submission.
     */
    override fun onSubmitStart() {
        finishView.enabled = false
        showLoading()
    }

    /**
     * On success the host activity is finished, which closes the screen after the toast.
     */
    override fun onSubmitSuccess() {
        finishView.enabled = true
        hideLoading()

        ToastUtils.show(stringRes(R.string.global_common_toast_modify_succeed))
        requireActivity().finish()
    }

    /**
     * Re-enabling the button lets the user retry. The presenter's message is shown as given.
     */
    override fun onSubmitFailed(errorMsg: String) {
        finishView.enabled = true
        hideLoading()
        ToastUtils.show(errorMsg)
    }

    /**
     * Both fields must contain at least one character; no other rule is checked here.
     */
    private fun isInputValid() = oldPasswordView.text.isNotEmpty() && newPasswordView.text.isNotEmpty()

}
