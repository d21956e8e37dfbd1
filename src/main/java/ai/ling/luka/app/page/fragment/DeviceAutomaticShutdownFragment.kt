/*
 * Settings screen that turns the device's automatic shutdown on or off. A local flag, seeded from
 * AppConfig, is flipped when the layout's switch is tapped and then saved through the
 * activity-scoped view model, whose returned LiveData drives loading, success and error handling.
 * On success the switch is updated, the mode is sent to the device and an analytics event is
 * logged. Observers bound in onCreate show send results as toasts and toggle the loading
 * indicator.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.DeviceAutomaticShutdownLayout
import ai.ling.luka.app.presenter.DeviceAutomaticShutdownViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageManager
import ai.ling.messenger.setAutomaticShutdown
import analytics.AnalysisManager
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewManager
import androidx.fragment.app.activityViewModels
import settings.AppConfig
import org.jetbrains.anko.matchParent

class DeviceAutomaticShutdownFragment : BaseFragment() {
    private val viewModel : DeviceAutomaticShutdownViewModel by activityViewModels()

    /**
     * Flipped before the save request, so it holds the requested state while saving; the Error
     * branch flips it back.
     */
    private var autoShutdownEnabled = AppConfig.instance.isAutomaticShutdownEnabled()
    private val layout: DeviceAutomaticShutdownLayout by lazy{
        DeviceAutomaticShutdownLayout().apply {
            onSwitchViewClick = {
                autoShutdownEnabled = !autoShutdownEnabled
                updateSetting()
            }
        }
    }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    private fun bindObserver() {
        // Bound in onCreate with the fragment itself as lifecycle owner, so these observers
        // outlive any single view; null values are skipped.
        viewModel.getSendResult().observe(this) { message ->
            if (message == null) {
                return@observe
            }

            showResult(message)
        }

        viewModel.getLoading().observe(this) {
            if (it == null) {
                return@observe
            }

            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun showResult(result: RobotNormalSendMessageResult) {
        when (result) {
            RobotNormalSendMessageResult.Success -> ToastUtils.showDefault(getAppString(R.string.command_sent))
            RobotNormalSendMessageResult.Busy -> ToastUtils.showDefault(getAppString(R.string.notification_robot_busy))
            RobotNormalSendMessageResult.RobotOffline -> ToastUtils.showDefault(getAppString(R.string.notification_robot_offline))
            RobotNormalSendMessageResult.Failure -> ToastUtils.showDefault(getAppString(R.string.notification_robot_request_failed))
        }
    }
    
    private fun updateSetting() {
        // Each tap calls setAutomaticShutdown again and attaches a new observer to its result,
        // tied to the view lifecycle.
        viewModel.setAutomaticShutdown(autoShutdownEnabled).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> {
                    showLoading()
                }
                is Resource.Success -> {
                    hideLoading()
                    layout.setTurnOn(autoShutdownEnabled)
                    // Runs only when the result carries data; the inner it is that Boolean, which
                    // picks "open" or "close" for analytics.
                    it.data?.let {
                        // Push the new mode to the device, then report it to analytics
                        MessageManager.sender.setAutomaticShutdown(AppConfig.instance.getDeviceAccid(), autoShutdownEnabled, null)
                        AnalysisManager.logEvent(AnalysisEventPool2.DeviceControllerAutoShutdownModeAction, AnalysisManager.audioIdAfterKey to if (it) "open" else "close")
                        ToastUtils.showDefault(requireContext().getContextString(R.string.local_setting_success))
                    }
                }
                is Resource.Error -> {
                    hideLoading()
                    // The switch was never changed on failure, so only the flag needs restoring to
                    // keep the next tap consistent.
                    autoShutdownEnabled = !autoShutdownEnabled
                    ToastUtils.showDefault(requireContext().getContextString(R.string.local_setting_failed))
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindObserver()
    }
}
