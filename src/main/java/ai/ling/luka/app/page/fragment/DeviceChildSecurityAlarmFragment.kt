/*
 * Shows and toggles the device's child security alarm setting. A switch click flips the local
 * `enabled` flag and sends it through the activity-scoped view model. On success it updates the
 * switch, messages the device and logs the change; on error it reverts the flag. Observers bound
 * in `onCreate` also track the robot-reported alarm state, send results and the view model's
 * loading state.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.DeviceChildSecurityAlarmLayout
import ai.ling.luka.app.presenter.DeviceChildSecurityAlarmViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageManager
import ai.ling.messenger.setChildSecurityAlarm
import analytics.AnalysisManager
import app.settings.PreferenceStore
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.matchParent

class DeviceChildSecurityAlarmFragment : BaseFragment() {

	private val viewModel: DeviceChildSecurityAlarmViewModel by activityViewModels()
	/**
	 * The starting value comes from the stored preference when the fragment is constructed; after
	 * that, only switch clicks and failed updates change it.
	 */
	private var enabled = PreferenceStore.isChildSecurityAlarmEnabled()
	private val layout: DeviceChildSecurityAlarmLayout by lazy { DeviceChildSecurityAlarmLayout().apply {
            // The flag is flipped before the request, so `updateSetting` always sends the value
            // the user is asking for.
            onSwitchViewClick = {
                enabled = !enabled
                updateSetting()
            }
        }
    }

    init {
        createUi { addView(layout.createView(requireContext()),
            ViewGroup.LayoutParams(matchParent, matchParent)) }
    }

	private fun updateSetting() {
		// Every click starts a new request and observes its result for as long as the fragment's
		// view exists.
		viewModel.updateSetting(enabled).observe(viewLifecycleOwner) {
			when (it) {
				is Resource.Loading -> showLoading()
				is Resource.Success -> {
					hideLoading()
					// The switch is moved only after the server confirms the change, never on
					// Loading or Error.
					layout.isTurnOn = enabled
					val result = it.data
					// A successful response with null data hides the spinner and sets the switch,
					// but sends no device message, logs nothing and shows no toast.
					if (result != null) {
						MessageManager.sender.setChildSecurityAlarm(
							PreferenceStore.deviceAccid,
							enabled,
							null
						)
						// The "open"/"close" label comes from the returned result, not from
						// `enabled`.
						AnalysisManager.logEvent(AnalysisEventPool2.DeviceControllerChildSecurityAlarm, AnalysisManager.audioIdAfterKey to if (result) "open" else "close")
						ToastUtils.show(requireContext().getContextString(R.string.ai_ling_luka_auto_play_class_schedule_setting_toast_setting_succeed))
					}
				}
				is Resource.Error -> {
					hideLoading()
					// Flipping the flag back restores the value from before the click, so the next
					// click requests the same change again.
					enabled = !enabled
					ToastUtils.show(requireContext().getContextString(R.string.toast_error_unknown_title))
				}
			}
		}
	}

    private fun bindObserver() {
        // The robot-reported state sets the switch directly and does not change `enabled`.
        RobotManager.robotInfoObserver.childSecurityAlarm.observe(this) {
            layout.isTurnOn = it.isOpen
        }
        viewModel.sendResult.observe(this) {
            it?.let { showSendResult(it) }
        }
        viewModel.openState.observe(this) {
            it?.let { if (it) showLoading() else hideLoading() }
        }

    }

    private fun showSendResult(result: RobotNormalSendMessageResult) {
        when (result) {
            RobotNormalSendMessageResult.Success ->
                ToastUtils.show(getAppString(R.string.user_feedback_receive))
            RobotNormalSendMessageResult.Busy ->
                ToastUtils.show(getAppString(R.string.device_is_busy))
            RobotNormalSendMessageResult.RobotOffline ->
                ToastUtils.show(getAppString(R.string.error_tip_device_offline))
            RobotNormalSendMessageResult.Failure ->
                ToastUtils.show(getAppString(R.string.error_tip_for_send_notice_cmd))
        }
    }

	/**
	 * Observers are bound with the fragment as owner, so they are registered once per fragment
	 * instance, before any view exists.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bindObserver()
	}
}
