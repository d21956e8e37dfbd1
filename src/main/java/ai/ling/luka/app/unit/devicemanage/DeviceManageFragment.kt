/*
 * Builds a device-management settings screen entirely in code and sends its actions to a
 * presenter. The init block creates the whole layout: a weighted list of setting rows above an
 * unbind button. The night-mode and system-language rows are added only when feature numbers and
 * device checks allow them. onLoadData asks the presenter for the current device's version, and
 * showDeviceVersion then enables the upgrade row and sets its hint count. The upgrade activity's
 * result can later change that same count. Unbinding passes through a confirmation dialog whose
 * confirm action calls the presenter, and presenter.start and stop follow onResume and onPause.
 */
package ai.ling.luka.app.unit.devicemanage

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.AppNumber
import ai.ling.luka.app.ResourceManager.ResourceHelper
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.config.ConfigHolder
import ai.ling.luka.app.repo.entity.DeviceType
import ai.ling.luka.app.repo.entity.DeviceVersionEntity
import ai.ling.luka.app.unit.deviceinfo.DeviceInfoActivity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.page.activity.NightModeActivity
import ai.ling.luka.app.unit.systemlanguage.SystemLanguageActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.item.BaseSettingButton
import ai.ling.luka.app.view.item.MsgCountHintSettingButton
import app.screen.ScreenUtils
import android.content.Intent
import android.view.Gravity
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.ctx
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

class DeviceManageFragment : BaseFragment(), DeviceManageContract.View {

    /**
     * Null until showDeviceVersion runs; while it is null, tapping the upgrade row does nothing.
     */
    private var deviceVersion: DeviceVersionEntity? = null

    /**
     * Assigned in init to a DeviceManagePresenter built with this view; setPresenter can replace
     * it later.
     */
    private var presenter: DeviceManageContract.Presenter
    /**
     * Assigned while init builds the layout, so showDeviceVersion and showUpgradeHint rely on the
     * layout already existing.
     */
    private lateinit var upgradeButton: MsgCountHintSettingButton
    /**
     * Replaced each time buildUnbindDialog runs; the dialog's handlers read this field, so they
     * dismiss whichever dialog is stored at click time.
     */
    private lateinit var confirmDialog: CenterCommonDialog

    init {
        // a feature number of 0 means the feature is switched off
        val isEnableNightMode = 0.0 != ResourceManager.number(AppNumber.FEATURE_SKU_NIGHT_MODE_ENABLE)
        // The language row needs all three checks to pass: the feature number is nonzero, the
        // device type is not LUKAPRO, and the config does not disable language.
        val isEnableLanuage = 0.0 != ResourceManager.number(AppNumber.FEATURE_SKU_SYSTEM_LANGUAGE_ENABLE)
                && AppRepository.deviceType() != DeviceType.LUKAPRO.type
                && !ConfigHolder.isLanguageDisabled()
        presenter = DeviceManagePresenter(this)

        generateView {
            verticalLayout {

                // settings list
                verticalLayout {
                    customView<BaseSettingButton> {
                        lparams {
                            topMargin = dip(26)
                        }
                        title = string(R.string.device_manage_button_network_config)
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        bottomLineVisible = false
                        onClick {
                            ResourceHelper.openHelp(context, AppRepository.deviceType())
                        }
                    }

                    upgradeButton = customView<MsgCountHintSettingButton> {
                        title = string(R.string.device_manage_button_device_upgrade)
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        // The bottom line shows only when no night-mode row follows the upgrade
                        // row.
                        bottomLineVisible = !isEnableNightMode
                        topLineMargin = dip(20)
                        // Starts unclickable; showDeviceVersion enables it once version data
                        // arrives.
                        setClickable(false)
                        onClick {
                            if (deviceVersion != null) {
                                val intent = Intent(ctx, DeviceUpgradeActivity::class.java)
                                // The upgrade activity's answer comes back in onActivityResult
                                // under this request code.
                                startActivityForResult(intent, DeviceManageActivity.requestCodeFirst)
                            }
                        }
                    }

                    if (isEnableNightMode) {
                        customView<BaseSettingButton> {
                            title = string(R.string.device_manage_button_night_mode)
                            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            topLineMargin = dip(20)
                            onClick {
                                startActivity<NightModeActivity>()
                            }
                        }
                    }

                    customView<BaseSettingButton> {
                        lparams {
                            topMargin = dip(24)
                        }
                        title = string(R.string.device_manage_button_device_info)
                        // The bottom line is drawn only when no language row follows.
                        bottomLineVisible = !isEnableLanuage
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        onClick {
                            startActivity<DeviceInfoActivity>()
                        }
                    }

                    if (isEnableLanuage) {
                        customView<BaseSettingButton> {
                            title = string(R.string.device_manage_button_system_language)
                            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            topLineMargin = dip(20)
                            onClick {
                                startActivity<SystemLanguageActivity>()
                            }
                        }
                    }
                }.lparams {
                    // Both sections have zero height, so the weights 8.5 and 1.5 split the
                    // vertical space 85 to 15 between the settings list and the unbind area.
                    weight = 8.5F
                    height = 0
                    width = matchParent
                    gravity = Gravity.TOP
                }

                // unbind area
                verticalLayout {
                    addButton(string(R.string.device_manage_button_unbind)) {
                        backgroundResource = R.drawable.bg_round_red
                        textSize = TextSizes.mediumTextSize
                        textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        onClick {

                            // Unbinding targets the device bound to the current child.
                            val device = AppRepository.currentDevice() ?: return@onClick

                            // With no current device the click returns early and no dialog
                            // appears.
                            buildUnbindDialog(device.id)
                        }
                    }.lparams {
                        // The width is 67% of the screen width and the height is 22% of that
                        // width; on a 1080 px screen that gives 723 px wide and 159 px tall, both
                        // truncated by toInt.
                        width = (ScreenUtils.getScreenWidth(activity) * 0.67F).toInt()
                        height = (width * 0.22F).toInt()
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }
                }.lparams {
                    width = matchParent
                    height = 0
                    weight = 1.5F
                    gravity = Gravity.TOP
                }
            }
        }
    }

    /**
     * Makes a new dialog on every call, picks its message by role, and on confirm asks the
     * presenter to unbind the given id before dismissing.
     */
    private fun buildUnbindDialog(deviceId: String) {
        confirmDialog = CenterCommonDialog().apply {
            setOnCancelClick {
                confirmDialog.dismiss()
            }

            setOnConfirmClick {
                presenter.unbindDevice(deviceId)
                confirmDialog.dismiss()
            }

        }
        // Admins and members see different confirmation texts.
        if (AppRepository.isAdmin()) {
            confirmDialog.setContent(string(R.string.device_manage_dialog_content_admin_unbind_confirm))
        } else {
            confirmDialog.setContent(string(R.string.device_manage_dialog_content_member_unbind_cofirm))
        }

        confirmDialog.show(fragmentManager)

    }

    override fun setPresenter(p: DeviceManageContract.Presenter) {
        this.presenter = p
    }

    override fun onLoadData() {
        super.onLoadData()
        // With no current device, an empty id is passed to the presenter.
        presenter.loadDeviceVersion(AppRepository.currentDevice()?.id ?: "")
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun showLoading() {
        super.showLoading()
    }

    /**
     * Both outcome callbacks dismiss the loading indicator; on success the account state is also
     * refreshed.
     */
    override fun onUnbindSuccess() {
        dismissLoading()
        AccountManager.refreshState()
    }

    override fun showError(errorMsg: String) {
        dismissLoading()
        ToastUtils.showToast(errorMsg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The hint changes only when the request code, the result code (requestCodeSecond) and a
        // non-null data intent all match; otherwise it stays as it was.
        if (requestCode == DeviceManageActivity.requestCodeFirst
                && resultCode == DeviceManageActivity.requestCodeSecond
                && null != data) {
            // A missing extra reads as false, which clears the hint.
            showUpgradeHint(data.getBooleanExtra(DeviceManageActivity.newPackageKey, false))
        }
    }

    /**
     * Enables the upgrade row, keeps the version so that later clicks open the upgrade screen, and
     * shows its new-package flag as the hint.
     */
    override fun showDeviceVersion(deviceVersion: DeviceVersionEntity) {
        upgradeButton.setClickable(true)
        this.deviceVersion = deviceVersion
        showUpgradeHint(deviceVersion.isNewPackage)
    }

    /**
     * Maps the flag to a hint count on the button: true gives 1 and false gives 0.
     */
    private fun showUpgradeHint(hasNewPackage: Boolean) {
        if (hasNewPackage) {
            upgradeButton.msgCount = 1
        } else {
            upgradeButton.msgCount = 0
        }
    }
}
