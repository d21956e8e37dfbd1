/*
 * Shows a screen for picking the device's book reading speed and applies a pick first through the
 * shared view model, then to the device by message. The layout's click callback drives
 * updateBookReadingSpeed, which observes the returned live data to toggle a loading indicator and
 * show a result toast. Separately, onCreate subscribes to the view model's sendResult and busy
 * streams for the fragment's whole life. The view model is scoped to the activity, so sibling
 * fragments of that activity share its state.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.entity.ui.BookAudioSpeedEnum
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.DeviceBookAudioSpeedLayout
import ai.ling.luka.app.presenter.DeviceBookAudioSpeedViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageManager
import ai.ling.messenger.setReadingSpeed
import settings.AppConfig
import analytics.AnalysisManager

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import org.jetbrains.anko.matchParent

class DeviceBookAudioSpeedFragment : BaseFragment() {

    /**
     * Activity-scoped, so its state outlives this fragment and is shared with other fragments of
     * the same activity.
     */
    private val viewModel: DeviceBookAudioSpeedViewModel by activityViewModels()

    /**
     * Built once; its click callback forwards the chosen speed enum to updateBookReadingSpeed.
     */
    private val bookAudioSpeedLayout: DeviceBookAudioSpeedLayout by lazy {
        DeviceBookAudioSpeedLayout().apply {
            onBookReadingSpeedModeClick = {
                updateBookReadingSpeed(it)
            }
        }
    }

    init {
        createUi { manager ->
            manager.addView(
                bookAudioSpeedLayout.createView(requireContext()),
                ViewGroup.LayoutParams(
                    matchParent,
                    matchParent
                )
            )
        }
    }

    /**
     * Each of the four listed results maps to one toast; any other value shows nothing.
     */
    private fun showSendResult(result: RobotNormalSendMessageResult) {
        when (result) {
            RobotNormalSendMessageResult.Success -> {
                ToastUtils.show(getAppString(R.string.success))
            }
            RobotNormalSendMessageResult.Busy -> {
                ToastUtils.show(getAppString(R.string.busy))
            }
            RobotNormalSendMessageResult.RobotOffline -> {
                ToastUtils.show(getAppString(R.string.robot_is_not_online))
            }
            RobotNormalSendMessageResult.Failure -> {
                ToastUtils.show(getAppString(R.string.failure))
            }
        }
    }

    private fun updateBookReadingSpeed(speedEnum: BookAudioSpeedEnum) {
        // Every tap starts a new observation tied to the view lifecycle, so it ends when the view
        // is destroyed.
        viewModel.setSpeed(speedEnum.speed).observe(viewLifecycleOwner) {
            if (it is Resource.Loading) {
                showLoading()
            } else if (it is Resource.Success) {
                hideLoading()
                // The device message, toast and analytics event happen only when success carries
                // data; a null payload just hides the loader.
                it.data?.let {
                    // Tell the device about the new speed once the server accepted it
                    MessageManager.sender.setReadingSpeed(
                            AppConfig.instance.deviceAccid,
                            speedEnum.speed, null)
                    ToastUtils.show(getContextString(requireContext(), R.string.set_success))
                    AnalysisManager.logEvent(
                            AnalysisEventPool2.DeviceControllerSetReadSpeed,
                            AnalysisManager.feedTypeKey to speedEnum.speed)
                }
            } else if (it is Resource.Error) {
                hideLoading()
                ToastUtils.show(getContextString(requireContext(), R.string.set_fail))
            }
        }
    }

    private fun bindObserver() {
        // Owned by the fragment rather than its view, so it survives view recreation; null values
        // are skipped.
        viewModel.sendResult.observe(this) {
            if (it != null) showSendResult(it)
        }
        viewModel.busy.observe(this) {
            if (it != null) {
                if (it) showLoading()
                else hideLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate so these observers register once per fragment instance, not once
        // per view.
        bindObserver()
    }
}
