/*
 * Shows the robot's child-lock switch and sends a change when the user taps it. The switch starts
 * from the robot's reported base info, and each tap asks the activity-scoped view model to set the
 * opposite state. Observers on the view model's result flip the switch on success, track an
 * analytics event and show a toast for every outcome, while its loading flag shows or hides a
 * loading indicator.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.page.layout.DeviceChildLockLayout
import ai.ling.luka.app.presenter.SwitchSettingViewModel
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import org.jetbrains.anko.matchParent

import java.lang.ref.WeakReference

class DeviceChildLockFragment : BaseFragment() {

    private val viewModel: SwitchSettingViewModel by activityViewModels()

    private val childLockLayout by lazy {
        DeviceChildLockLayout().apply {
            // Base info that has not arrived yet counts as off.
            isChildLockOn = RobotManager.instance.robotInfoObserver.baseInfo.value?.isChildLockOpen ?: false

            onChildLockSwitchClick = { isOn ->
                // request the opposite of the reported switch state
                viewModel.setListeningOn(!isOn)
            }
        }
    }

    init {
        setContent { root ->
            root.addView(childLockLayout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    /**
     * isOn is the state the switch was moving to, so a Success with isOn true shows the "on"
     * toast. Every other result gets its own message, whatever isOn is.
     */
    private fun showSendResult(result: RobotNormalSendMessageResult, isOn: Boolean) {
        when (result) {
            RobotNormalSendMessageResult.Success -> {
                if (isOn) {
                    ToastUtils.showDefault(getAppString(R.string.child_lock_is_on))
                } else {
                    ToastUtils.showDefault(getAppString(R.string.child_lock_is_off))
                }
            }
            RobotNormalSendMessageResult.Busy -> {
                ToastUtils.showDefault(getAppString(R.string.device_is_busy))
            }
            RobotNormalSendMessageResult.RobotOffline -> {
                ToastUtils.showDefault(getAppString(R.string.robot_is_not_online_tip))
            }
            RobotNormalSendMessageResult.Failure -> {
                ToastUtils.showDefault(getAppString(R.string.send_notify_failed_and_try_again_latter))
            }
        }
    }

    private fun bindObservers() {
        // The base-info observer reads the layout through this reference and skips the update once
        // it has been cleared.
        val childLockLayoutRef = WeakReference(childLockLayout)

        RobotManager.instance.robotInfoObserver.baseInfo.observe(this) { deviceInfo ->
            childLockLayoutRef.get()?.updateChildLockSwitch(deviceInfo.isChildLockOpen)
        }

        viewModel.result.observe(this) {
            it?.let {
                // The target is taken from the switch before it changes: if it shows false, isOn
                // is true. Only Success moves the switch, but every result still shows a toast.
                val isOn = !childLockLayout.isChildLockOn
                if (it == RobotNormalSendMessageResult.Success) {
                    childLockLayout.updateChildLockSwitch(isOn)
                    AnalysisManager.trackEvent(AnalysisEventPool2.ChildClockSet)
                }
                showSendResult(it, isOn)
            }
        }

        // Null loading values are ignored.
        viewModel.loading.observe(this) {
            it?.let { isLoading ->
                if (isLoading) showLoading() else hideLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as lifecycle owner and are bound here once for each fragment
        // instance.
        bindObservers()
    }
}
