/*
 * Shows a switch for the robot's Bluetooth listening mode and sends the user's choice to the robot
 * through a view model shared with the activity. A click stops the child security alarm, stores
 * the requested state in isTargetOn and asks the view model to switch. The switch redraws from two
 * sources: the robot's base info whenever it changes, and the view model's result when a send
 * succeeds. The view model's loading flag shows and hides a loading indicator, and every non-null
 * result shows a toast.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.page.layout.DeviceBluetoothListeningModeLayout
import ai.ling.luka.app.presenter.BluetoothListeningViewModel
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import app.settings.PreferenceStore
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import org.jetbrains.anko.matchParent
import java.lang.ref.WeakReference

class DeviceBluetoothListeningModeFragment: BaseFragment() {

    // Switch state requested by the last click, applied once the robot confirms it
    var isTargetOn: Boolean = false

    private val viewModel: BluetoothListeningViewModel by activityViewModels()

    /**
     * The switch starts from the robot's cached base info and shows off when that info is not yet
     * available.
     */
    private val layout: DeviceBluetoothListeningModeLayout by lazy {
        DeviceBluetoothListeningModeLayout().apply {
            isOn = RobotManager.instance.robotInfoObserver.baseInfo.value?.isBluetoothListeningOpen ?: false
            // The handler receives the state the switch shows now and requests the opposite, so a
            // switch showing on sends false.
            onSwitchClick = { isOn ->
                ChildSecurityAlarmManager.requestStop()
                isTargetOn = !isOn
                viewModel.switchBluetoothListening(isTargetOn)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindObserver()
    }

    init {
        generateView { addView(layout.createView(requireContext()).apply {
            layout.bindSku(PreferenceStore.instance.sku )
        }, ViewGroup.LayoutParams(matchParent, matchParent)) }
    }

    private fun bindObserver() {
        val layoutRef = WeakReference(layout)
        // The switch also follows robot state changes that did not come from this screen.
        RobotManager.instance.robotInfoObserver.baseInfo.observe(this, Observer {
            layoutRef.get()?.setSwitchOn(it.isBluetoothListeningOpen)
        })
        viewModel.result.observe(this, Observer {
            it?.run {
                // Only Success moves the switch, so Busy, RobotOffline and Failure leave it where
                // it was and only show a toast.
                if (this == RobotNormalSendMessageResult.Success) {
                    layout.setSwitchOn(isTargetOn)

                    // The analytics value is read from the layout's isOn after setSwitchOn, not
                    // from isTargetOn.
                    AnalysisManager.trackEvent(AnalysisEventPool2.BluetoothSpeakerSet,
                        AnalysisManager.isTurnAltKey to if (layout.isOn) "on" else "off"
                    )
                }
                // isTargetOn decides whether a success toast says turned on or turned off.
                showSendResult(this, isTargetOn)
            }
        })
        viewModel.loading.observe(this, Observer {
            // A null loading value changes nothing.
            it?.apply {
                if (this) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })
    }

    private fun showSendResult(result : RobotNormalSendMessageResult, isOn: Boolean) {
        when(result) {
            RobotNormalSendMessageResult.Success -> if (isOn) ToastUtils.showDefault(getAppString(R.string.bluetooth_listening_turn_on)) else ToastUtils.showDefault(getAppString(R.string.bluetooth_listening_turn_off))
            RobotNormalSendMessageResult.Busy -> ToastUtils.showDefault(getAppString(R.string.robot_interaction_tips))
            RobotNormalSendMessageResult.RobotOffline -> ToastUtils.showDefault(getAppString(R.string.robot_offline))
            RobotNormalSendMessageResult.Failure -> ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_night_mode_toast_setting_failed))
        }

    }

}
