/*
 * Builds the settings screen in code with Anko: two rows that open the change-password and about
 * screens, and a red logout button pinned near the bottom. Tapping logout opens a confirmation
 * dialog, and its confirm action calls the presenter's logout. The presenter reports back through
 * the SettingView callbacks. These disable the button and show loading while logout runs, then
 * re-enable it and either clear the account flow or show the error as a toast. The presenter is
 * subscribed in onResume and unsubscribed in onPause, so it is only active while the fragment is
 * in the foreground.
 */
package ai.ling.luka.app.unit.setting

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.stringOf
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.unit.aboutluka.AboutLukaActivity
import ai.ling.luka.app.unit.modifypassword.ModifyPasswordActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.item.BaseSettingButton
import ai.ling.luka.app.view.item.MsgCountHintSettingButton
import app.screen.ScreenUtils

import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

class SettingFragment : BaseFragment(), SettingContract.SettingView {

    /**
     * Starts as a presenter built with this fragment as its view, but setPresenter can replace it
     * later.
     */
    private var presenter: SettingContract.SettingPresenter
    /**
     * Each tap on logout builds a new dialog and stores it here. Being lateinit, it is only read
     * inside that dialog's own click handlers.
     */
    private lateinit var confirmDialog: CenterCommonDialog
    /**
     * Assigned while the view is generated in the second init block. The logout callbacks read it,
     * so they must not arrive before that block has run.
     */
    private lateinit var logoutView: TextView

    init {
        presenter = SettingPresenterImpl(this)
    }

    init {
        generateView {
            relativeLayout {
                verticalLayout {
                    customView<BaseSettingButton> {
                        lparams {
                            topMargin = dip(26)
                        }
                        title = stringOf(R.string.setting_button_modify_password)
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        onClick {
                            requireActivity().startActivity<ModifyPasswordActivity>()
                        }
                    }
                    customView<MsgCountHintSettingButton> {
                        lparams {
                            topMargin = dip(24)
                        }
                        title = stringOf(R.string.setting_button_about_luka)
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        msgCount = 0
                        onClick {
                            requireActivity().startActivity<AboutLukaActivity>()
                        }
                    }
                }
                logoutView = addText(stringOf(R.string.setting_button_logout)) {
                    lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        bottomMargin = dip(91)
                        // The button is two thirds of the screen width and its height is 22% of
                        // that width. For example, a 1080 px wide screen gives a width of 723
                        // (from 723.6) and a height of 159 (from 159.06).
                        width = (ScreenUtils.getScreenWidth(activity) * 0.67f).toInt()
                        height = (width * 0.22f).toInt()
                    }
                    backgroundResource = R.drawable.bg_round_red
                    textSize = TextSizes.mediumTextSize
                    textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    onClick {
                        initConfirmDialog()
                    }
                }
            }
        }
    }

    private fun initConfirmDialog() {
        confirmDialog = CenterCommonDialog()
        confirmDialog.setOnConfirmClick {
            // The dialog closes right after logout is requested. The outcome comes back later
            // through the onLogout callbacks, not through the dialog.
            presenter.logout()
            confirmDialog.dismiss()
        }
        confirmDialog.setOnCancelClick {
            confirmDialog.dismiss()
        }
        // Back presses and outside touches cannot dismiss the dialog, so only the confirm or
        // cancel buttons close it.
        confirmDialog.isCancelable = false
        confirmDialog.setContent(stringOf(R.string.setting_dialog_content_confirm_logout))
        confirmDialog.show(fragmentManager)
    }

    override fun setPresenter(p: SettingContract.SettingPresenter) {
        presenter = p
    }

    override fun onLogoutStarted() {
        // Stays disabled until success or failure is reported, so a second dialog and a second
        // logout cannot start meanwhile.
        logoutView.isEnabled = false
        this.showLoading()
    }

    override fun onLogoutSucceeded() {
        logoutView.isEnabled = true
        this.hideLoading()
        // Account state is cleared only on success. On failure it is left as is and the button is
        // enabled again so the user can retry.
        AccountManager.accountFlow.clear()
    }

    override fun onLogoutFailed(errorMsg: String) {
        logoutView.isEnabled = true
        this.hideLoading()
        ToastUtils.showToast(errorMsg)
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }
}
