/*
 * Drives sound-wave network pairing. initData shows the generate step and registers every
 * observer. It then asks the view model for the sound-wave audio, using the temporary user id,
 * Wi-Fi name and password from the SKU data provider. A successful fetch plays the audio and
 * starts both user-data polling and a countdown. Countdown, bind and retry results then decide
 * between the device-connecting step, a failure toast, or leaving for the home or baby-info
 * screen. onDestroyView stops playback, polling and the countdown.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.model.entity.ui.NetworkingSinVoiceStep
import ai.ling.luka.app.model.push.BindMessage
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.layout.SinVoiceNetworkingLayout
import ai.ling.luka.app.presenter.SinVoiceNetworkingViewModel
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageManager
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.event.EventObserver
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivity
import settings.AppConfig

/**
 * 声波配网的步骤：取得声波音频 -> 手机播放声波 -> 设备联网；轮询用户信息得知绑定结果
 */
class SinVoiceNetworkingFragment : BaseFragment() {

    private val layout by lazy { SinVoiceNetworkingLayout() }

    /**
     * Scoped to the fragment rather than its view. Its playback, polling and countdown are stopped
     * explicitly in onDestroyView.
     */
    private val viewModel by viewModels<SinVoiceNetworkingViewModel>()

    init {
        generateView {
            context?.run {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun initData() {
        super.initData()
        layout.bindSkuResources()
        // Shown before the fetch, so the first step is visible while the audio is requested.
        layout.showStep(NetworkingSinVoiceStep.GenerateSinVoice)
        viewModel.fetchResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success -> {
                    // A null payload is played as an empty string rather than skipped. Polling and
                    // the countdown start right after playback is requested.
                    viewModel.playSinVoiceWith(result.data.orEmpty())
                    viewModel.startLoopUserData()
                    viewModel.startCountdown()
                }
                is Resource.Error -> ToastUtils.showDefault(result.message)
                else -> {
                }
            }
        }
        viewModel.playing.observe(viewLifecycleOwner) {
            // Only true changes the step; false leaves the current step as it is.
            if (it) layout.showStep(NetworkingSinVoiceStep.AppPlaySinVoice)
        }
        // 第一次计时结束停止播放声波，等设备联网；第二次计时结束即配网失败
        viewModel.countdown.observe(viewLifecycleOwner) {
            if (it == 0) {
                viewModel.stopSinVoice()
                layout.showStep(NetworkingSinVoiceStep.DeviceConnectingNetwork)
                viewModel.startCountdown()
            } else {
                viewModel.cancelLoop()
                ToastUtils.showDefault(getAppString(R.string.sound_wave_connect_button_connect_failed))
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { ToastUtils.showDefault(it) }
        viewModel.wifiBindResult.observe(viewLifecycleOwner) {
            // hasChild picks the destination. With a child, the robot id from AppConfig is set and
            // home opens on tab 1; without one, baby info opens in create mode. Both paths then
            // schedule the child security check and post FinishWifiBindEvent.
            if (it.hasChild) {
                RobotManager.setRobotId(AppConfig.getRobotId())
                startActivity<MainActivity>("key_select_home_tab" to 1)
            } else {
                startActivity<BabyInfoActivity>("intent_type_from" to "intent_type_create_baby")
            }
            ChildSecurityAlarmManager.scheduleCheck()
            FinishWifiBindEvent().post()
        }
        // 重复配网：设备已在本账号下，回到首页
        viewModel.retryEvent.observe(viewLifecycleOwner) {
            // Goes home on tab 1 without setting the robot id or scheduling the security check.
            startActivity<MainActivity>("key_select_home_tab" to 1)
            FinishWifiBindEvent().post()
        }
        MessageManager.instance.receiver.getAccountBinding().also { binding ->
            binding.observe(viewLifecycleOwner, EventObserver(if (binding.value != null) 1 else 0) {
                // Copies the binding's code and message into a BindMessage for handleBindResult.
                viewModel.handleBindResult(BindMessage().apply {
                    code = it.code.code
                    message = it.message
                })
            })
        }
        // The request is issued last, after every observer is registered, so its result reaches
        // the fetchResult observer.
        SkuResourceProviders.getDataProvider().let {
            viewModel.fetchSinVoiceUrl(it.tempUserId, it.wifiName, it.wifiPassword)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs together with the removal of the view-bound observers, so no sound, polling or
        // countdown keeps going without a screen to report to.
        viewModel.stopSinVoice()
        viewModel.cancelLoop()
        viewModel.cancelCountdown()
    }
}
