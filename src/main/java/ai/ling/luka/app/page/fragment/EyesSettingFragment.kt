/*
 * Lets the user pick one of five eye light modes for the paired device, switch automatic eye
 * closing on or off, and push the result to the device. The layout holds the pending setting.
 * Confirming in the mode wheel sends the light status at once with no callback. saveSetting sends
 * it with a callback and, on a successful receipt, passes the setting to the presenter's
 * saveEyesSetting. The presenter answers through showEyesSetting or showEyesSettingEmpty, and both
 * finish the activity. The presenter is subscribed in initData and unsubscribed in onDestroy.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.model.entity.ui.EyesSetting
import ai.ling.luka.app.page.layout.EyesSettingLayout
import ai.ling.luka.app.presenter.EyesSettingPresenter
import ai.ling.luka.app.presenter.contract.EyesSettingView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.SingleWheelDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.setLightStatus
import analytics.AnalysisManager
import android.view.Gravity
import android.view.ViewGroup
import app.settings.PreferenceStore
import ai.ling.messenger.ReceiptParser
import org.jetbrains.anko.matchParent

class EyesSettingFragment : BaseFragment(), EyesSettingView {

    private val modeList by lazy {
        // Index i holds the name indexToModeName gives for i, so a name found with indexOf maps
        // back to that same index.
        MutableList(5) { EyesSettingLayout.indexToModeName(requireContext(), it) }
    }

    private val eyesSettingLayout: EyesSettingLayout by lazy {
        EyesSettingLayout().apply {
            onChooseModeClick = {
                modeChooseDialog.show(requireFragmentManager(),"modeChooseDialog")
            }
            onSwitchClick = {
                applyAutoClose(!getAutoCloseEnabled())
            }
            onHelpClick = {
                helpDialog.setShowConfirm(false)
                helpDialog.setCancelText(this@apply.getAppString(R.string.got_it))
                helpDialog.show(requireFragmentManager())
            }
        }
    }

    private val modeChooseDialog: SingleWheelDialog by lazy {
        SingleWheelDialog().apply {
            setTitleText(getAppString(R.string.eye_mode))
            setContentText(getAppString(R.string.eye_setting_des))
            items = modeList
            setOnCancelClick {
                dismissAllowingStateLoss()
            }
            setOnConfirmClick {
                initialIndex = selectedIndex
                eyesSettingLayout.setModeName(items[selectedIndex])
                val setting = eyesSettingLayout.pendingSetting
                // Sent with a null callback, so a failed send is not reported from here. isOpen is
                // false only for mode 0: mode 2, for example, sends isOpen true and brightness 2.
                MessageManager.sender.setLightStatus(
                    PreferenceStore.instance.deviceAccid,
                    isOpen = setting.mode != 0, isAutomaticTurnOff = setting.isAutoCloseEyes,
                    brightness = setting.mode, turnOffTime = setting.closeEyesTime, turnOnTime = setting.openEyesTime, null
                )
                dismissAllowingStateLoss()
            }
        }
    }

    private val helpDialog by lazy {
        CenterCommonDialog().apply {
            setContentGravity(Gravity.START)
            setTitle(getAppString(R.string.what_eye_mode))
            setContent(getAppString(R.string.eye_help))
        }
    }

    private val eyesSettingPresenter by lazy {
        EyesSettingPresenter(this)
    }

    init {
        generateView {
            // The layout's view fills the whole container in both directions.
            addView(
                eyesSettingLayout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, matchParent)
            )
        }
    }

    override fun initData() {
        super.initData()
        eyesSettingPresenter.subscribe()
        val setting = PreferenceStore.instance.robotEyesSetting
        // With no stored setting, mode 0 is used. Because indexOf returns -1 for a name that is
        // not in modeList, selectedIndex becomes -1 in that case.
        val mode = EyesSettingLayout.indexToModeName(requireContext(), setting?.mode ?: 0)
        modeChooseDialog.selectedIndex = modeList.indexOf(mode)
        modeChooseDialog.initialIndex = modeChooseDialog.selectedIndex
        // A null setting is passed through to the layout unchanged.
        eyesSettingLayout.bindSetting(setting)
    }

    override fun showEyesSetting(eyesSetting: EyesSetting) {
        // Maps the saved mode to an analytics label. Any value outside 0..4 is labelled the same
        // as 0.
        val choice = when(eyesSetting.mode){
            0-> "close"
            1-> "dark"
            2-> "protect_eyes"
            3-> "normal"
            4-> "light"
            else-> "close"
        }
        // The close and open times are tracked only while auto close is on. Otherwise both are
        // sent as empty strings.
        AnalysisManager.track(AnalysisEventPool2.EyesSettingUpdate, *arrayOf(
            AnalysisManager.audioIdAfterKey to choice,
            AnalysisManager.isTurnAltKey to if(eyesSetting.isAutoCloseEyes) "on" else "off",
            AnalysisManager.promotionsNameKey to if(eyesSetting.isAutoCloseEyes) eyesSetting.closeEyesTime else "",
            AnalysisManager.quavoVexIdKey to if(eyesSetting.isAutoCloseEyes) eyesSetting.openEyesTime else ""
        ))
        activity?.finish()
    }

    override fun showEyesSettingEmpty() {
        ToastUtils.show(getAppString(R.string.connect_fail))
        activity?.finish()
    }

    override fun showHint(extraHint: String) {
        // extraHint is ignored, so every call just shows the loading indicator.
        showLoading()
    }

    fun saveSetting() {
        // When there are no pending changes, nothing is sent and the screen simply closes.
        if (eyesSettingLayout.hasChanges()) {
            showHint("")
            val setting = eyesSettingLayout.pendingSetting
            MessageManager.sender.setLightStatus(
                PreferenceStore.instance.deviceAccid,
                isOpen = setting.mode != 0, isAutomaticTurnOff = setting.isAutoCloseEyes,
                brightness = setting.mode, turnOffTime = setting.closeEyesTime, turnOnTime = setting.openEyesTime,object :
                MessageCallback {
                override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
                    ToastUtils.show(getAppString(R.string.connect_fail))
                    activity?.finish()
                }

                override fun onReceipt(receipt: MessageWrapperModel) {
                    // If the parser returns null, neither branch below runs.
                    ReceiptParser.parse(receipt)?.let {
                        // For a non-success status, the device's message is shown and the screen
                        // closes without saving. Only a success status reaches the presenter.
                        if (it.status != MessengerDefines.MessageCode.Success.code) {
                            ToastUtils.show(RobotMessageHelper.getMessage(it.status))
                            activity?.finish()
                            return
                        }
                        eyesSettingPresenter.saveEyesSetting(PreferenceStore.instance.robotId, setting)
                    }
                }
            })
        } else {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe call in initData.
        eyesSettingPresenter.unsubscribe()
    }

    override fun hideHint() {
        // Hides the loading indicator that showHint shows.
        hideLoading()
    }

}
