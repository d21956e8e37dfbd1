/*
 * Shows the device's do-not-disturb page inside its hosting activity and saves the chosen setting.
 * A lazily built layout supplies the switch, the help button and the time range. The switch and
 * help clicks both reuse one shared dialog. The view model is shared with the activity; its
 * send-result and turned-on streams are observed from onCreate, while each save starts a separate
 * update observed with the view lifecycle. When a save succeeds with data, the fragment sends the
 * setting to the device account, logs an analytics event and closes the activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.entity.ui.DeviceNotDisturbEntity
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.DeviceNotDisturbActivity
import ai.ling.luka.app.page.layout.DeviceNotDisturbLayout
import ai.ling.luka.app.presenter.DeviceNotDisturbViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.messenger.MessageManager
import ai.ling.messenger.setNotDisturb
import analytics.AnalysisManager
import app.settings.PreferenceStore
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.matchParent

class DeviceNotDisturbFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so the activity and this fragment get the same view model
     * instance.
     */
    private val viewModel: DeviceNotDisturbViewModel by activityViewModels()

    private val layout by lazy {
        DeviceNotDisturbLayout().apply {
            onSwitchViewClick = {
                if (!turnedOn) {
                    dialog.setShowConfirm(true)
                    dialog.setShowCancel(true)
                    dialog.confirmText = getAppString(R.string.common_ok)
                    dialog.cancelText = getAppString(R.string.common_cancel)
                    dialog.setOnConfirmClick { applyTurnOnState(!turnedOn) }
                    dialog.setOnCancelClick { }
                    dialog.show(requireFragmentManager())
                } else {
                    applyTurnOnState(!turnedOn)
                }
            }
            // Reuses the same dialog as a notice: the confirm button is hidden and the cancel
            // button gets the acknowledgement text.
            onHelpViewClick = {
                dialog.setShowConfirm(false)
                dialog.cancelText = getAppString(R.string.common_known)
                dialog.setOnConfirmClick { }
                dialog.show(requireFragmentManager())
            }
        }
    }

    /**
     * Title and content are set once here; only the buttons and their texts differ between the
     * switch and help uses.
     */
    private val dialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            setContentGravity(Gravity.START)
            title = getAppString(R.string.device_page_set_not_disturb_reminder_dialog_title)
            content = getAppString(R.string.device_page_set_not_disturb_reminder_dialog_content)
        }
    }

    init {
        // The layout's view fills the fragment in both directions.
        setViewBuilder {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    private fun bindObservers() {
        // Null values are skipped, and each non-null result becomes one toast.
        viewModel.sendResultLiveData().observe(this) { it?.let { showSendResult(it) } }
        viewModel.turnedOnLiveData().observe(this) {
            // A true value shows the loading indicator and false hides it; null changes nothing.
            it?.run { if (this) showLoading() else hideLoading() }
        }
    }

    /**
     * Maps each of the four send results to its own toast text.
     */
    private fun showSendResult(result: RobotNormalSendMessageResult) = when (result) {
        RobotNormalSendMessageResult.Success -> ToastUtils.showDefault(getAppString(R.string.common_succeed))
        RobotNormalSendMessageResult.Busy -> ToastUtils.showDefault(getAppString(R.string.device_page_set_timezone_result_busy_status_text))
        RobotNormalSendMessageResult.RobotOffline -> ToastUtils.showDefault(getAppString(R.string.add_device_result_offline))
        RobotNormalSendMessageResult.Failure -> ToastUtils.showDefault(getAppString(R.string.common_send_message_failure))
    }

    private fun saveSetting() {
        val setting = layout.timeQuantumSettings.run {
            DeviceNotDisturbEntity(isOpen, startTime, endTime)
        }
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel.updateSetting(setting).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    hideLoading()
                    // A success with null data only hides loading and leaves the page open.
                    it.data?.let {
                        // Pushes the saved values to the device identified by the stored account
                        // id.
                        MessageManager.sender.setNotDisturb(
                            PreferenceStore.instance.deviceAccid,
                            it.isOpen,
                            it.startTime,
                            it.endTime,
                            null
                        )
                        AnalysisManager.run {
                            trackEvent(
                                AnalysisEventPool2.NightModeAction,
                                platformTypeAltKey to it.isOpen,
                                promotionsNameKey to it.startTime,
                                quavoVexIdKey to it.endTime
                            )
                        }
                        ToastUtils.showDefault(getAppString(R.string.common_succeed))
                        finishPage()
                    }
                }
                is Resource.Error -> {
                    hideLoading()
                    ToastUtils.showDefault(getAppString(R.string.common_send_message_failure))
                }
            }
        }
    }

    private fun finishPage() {
        // Hides loading first so no indicator stays up. Because of the safe cast, a host that is
        // not DeviceNotDisturbActivity is not finished.
        hideLoading()
        (activity as? DeviceNotDisturbActivity)?.finish()
    }

    // The time range only counts as a change while night mode is or was switched on
    private fun isSettingChanged(): Boolean {
        var isChanged = false
        val layoutSetting = layout.timeQuantumSettings
        val localSetting = PreferenceStore.instance.notDisturbSettings
        val isOpenChanged = localSetting.isOpen != layoutSetting.isOpen
        // Despite its name, this is true when both start and end times are equal, hence the
        // negation below.
        val isTimeQuantumChanged =
            localSetting.startTime == layoutSetting.startTime && localSetting.endTime == layoutSetting.endTime
        // Example: stored open 22:00–07:00 and layout open 23:00–07:00 gives an unchanged open
        // state but a different start, so the result is true. If both are closed, the result is
        // false whatever the times.
        if (localSetting.isOpen || layoutSetting.isOpen) {
            isChanged = isOpenChanged || !isTimeQuantumChanged
        }
        return isChanged
    }

    /**
     * When nothing changed, the page closes without sending any update.
     */
    fun onSaveClicked() {
        if (isSettingChanged()) {
            saveSetting()
        } else {
            finishPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound in onCreate with the fragment as owner, so these observers follow the fragment's
        // lifecycle rather than its view's.
        bindObservers()
    }
}
