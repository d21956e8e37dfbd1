/*
 * Provides the silence-mode settings screen, building its view from DeviceSilenceChatLayout and
 * sharing DeviceSilenceChatViewModel with the host activity. When submitOrFinish is called, it
 * compares the layout's switch and time range with the setting saved in PreferenceStore. If they
 * differ, it saves through the view model and watches the result. On success it pushes the setting
 * to the device through MessageManager, records an analytics event, shows a toast and finishes the
 * activity. Otherwise it only finishes. Observers bound in onCreate also turn the view model's
 * sendResult and isLoading into toasts and the loading state.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotNormalSendMessageResult
import ai.ling.luka.app.model.entity.ui.DeviceSilenceChatEntity
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.DeviceSilenceChatActivity
import ai.ling.luka.app.page.layout.DeviceSilenceChatLayout
import ai.ling.luka.app.presenter.DeviceSilenceChatViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageManager
import ai.ling.messenger.setSilenceChat

import analytics.AnalysisManager

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import org.jetbrains.anko.matchParent

import app.settings.PreferenceStore

/**
 * 静音模式页面
 */
class DeviceSilenceChatFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the fragment and DeviceSilenceChatActivity work on the same view
     * model instance.
     */
    private val viewModel by activityViewModels<DeviceSilenceChatViewModel>()

    private val layout: DeviceSilenceChatLayout by lazy { DeviceSilenceChatLayout() }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    private fun finishActivity() {
        hideLoading()
        (activity as? DeviceSilenceChatActivity)?.finish()
    }

    private fun isSettingChanged(): Boolean {
        val changedSetting = layout.getTimeQuantum()
        val localData = PreferenceStore.instance.getSilenceChatSetting()
        val isSilenceChanged = localData.isOpen != changedSetting.isOpen
        // The time range counts as changed if either the start or the end differs.
        val isTimeQuantumChanged = !(localData.startTime == changedSetting.startTime && localData.endTime == changedSetting.endTime)
        // Example: stored closed, layout closed, times differ gives false. Stored open 22:00–07:00
        // and layout open 23:00–07:00 gives true through the time check.
        if (localData.isOpen || changedSetting.isOpen) {
            // 任一为开启时才进行后续判断
            if (isSilenceChanged) {
                return true
            }
            if (isTimeQuantumChanged) {
                return true
            }
        }
        return false
    }

    private fun showSendResult(result: RobotNormalSendMessageResult) {
        when (result) {
            RobotNormalSendMessageResult.Success -> {
                ToastUtils.showDefault(getAppString(R.string.success_did_set))
            }

            RobotNormalSendMessageResult.Busy -> {
                ToastUtils.showDefault(getAppString(R.string.device_busy))
            }

            RobotNormalSendMessageResult.RobotOffline -> {
                ToastUtils.showDefault(getAppString(R.string.device_offline))
            }

            RobotNormalSendMessageResult.Failure -> {
                ToastUtils.showDefault(getAppString(R.string.operate_error))
            }
        }
    }

    private fun updateSetting() {
        val data = layout.getTimeQuantum()
        // A success with null data hides loading but shows no toast and leaves the activity open.
        // An error keeps the page open so the user can retry.
        viewModel.saveSetting(
            DeviceSilenceChatEntity(
                isOpen = data.isOpen,
                startTime = data.startTime,
                endTime = data.endTime
            )
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    hideLoading()
                    if (result.data != null) {
                        MessageManager.instance.sender.setSilenceChat(
                            PreferenceStore.instance.getDeviceAccid(),
                            result.data.isOpen,
                            result.data.startTime,
                            result.data.endTime,
                            null
                        )
                        // Generic analytics keys carry the open/close state and the start and end
                        // times.
                        AnalysisManager.track(AnalysisEventPool2.DeviceControllerSilenceModeAction,
                            AnalysisManager.audioIdAfterKey to (if (result.data.isOpen) "open" else "close"),
                            AnalysisManager.promotionsNameKey to result.data.startTime,
                            AnalysisManager.quavoVexIdKey to result.data.endTime
                        )
                        ToastUtils.showDefault(getAppString(R.string.success_did_set))
                        // finishActivity hides loading again before finishing, which is harmless
                        // after the call above.
                        finishActivity()
                    }
                }
                is Resource.Error -> {
                    hideLoading()
                    ToastUtils.showDefault(getAppString(R.string.operate_error))
                }
            }
        }
    }

    private fun bindObservers() {
        // Observed with the fragment itself as owner because this runs in onCreate, before a view
        // lifecycle exists. Null values are ignored.
        viewModel.sendResult.observe(this) {
            it?.apply {
                showSendResult(this)
            }
        }
        viewModel.isLoading.observe(this) {
            it?.apply {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Unchanged or still-closed settings skip the network save entirely and just close the page.
     */
    fun submitOrFinish() = if (isSettingChanged()) updateSetting() else finishActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindObservers()
    }
}
