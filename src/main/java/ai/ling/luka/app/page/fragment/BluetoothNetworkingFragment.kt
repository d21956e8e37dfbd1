/*
 * Drives Bluetooth networking. start shows the first step, watches the messenger receiver for
 * account binding and network config results, and sends the Wi-Fi info to the device over
 * Bluetooth with the SEND_TIMEOUT_SECONDS value. A send error opens the error page and closes this
 * one. A config result fetches the user with the pending device, then opens the home tab or the
 * baby info page. A duplicate-bind code sets duplicateBindPending and returns home. Both paths
 * post FinishWifiBindEvent so the networking screens close.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.bluetooth.BluetoothController
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.model.entity.ui.BluetoothNetworkingError
import ai.ling.luka.app.model.entity.ui.NetworkingStep
import ai.ling.luka.app.model.repo.QrCodeWifiConnectRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.page.activity.BluetoothNetworkingErrorActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.layout.BluetoothNetworkingLayout
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bluetooth.MessageCallback
import org.jetbrains.anko.startActivity
import settings.AppConfig

/**
 * 蓝牙配网：把 Wi-Fi 信息经蓝牙发给设备，等设备连上网络并完成绑定；
 * 设备已被绑定过（重复绑定）时回到首页由首页提示
 */
class BluetoothNetworkingFragment : BaseFragment() {

    private val layout = BluetoothNetworkingLayout()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    override fun start() {
        super.start()
        layout.updateContent()
        layout.setStep(NetworkingStep.APP_SEND_WIFI_INFO_TO_DEVICE)
        val receiver = MessageManager.instance.receiver
        // getContentIfNotHandled gives each binding event once, so an event already handled is
        // skipped.
        receiver.getAccountBinding().observe(viewLifecycleOwner) { event ->
            val binding = event.getContentIfNotHandled() ?: return@observe
            // Any binding message moves the layout to the device-connecting step, whatever its
            // code.
            layout.setStep(NetworkingStep.DEVICE_CONNECTING)
            // A device that is already bound sets the flag for the home page and leaves through
            // the home tab.
            if (binding.code == MessengerDefines.AccountBindingMessageCode.FailureForRobotHasBind) {
                duplicateBindPending = true
                startActivity<MainActivity>("key_select_home_tab" to 1)
                FinishWifiBindEvent().post()
            }
        }
        // 设备联网并完成绑定：取得新的家庭与设备，与二维码配网一样进入首页（没有宝宝时先填宝宝信息）；
        // 开始观察时已有的结果是之前配网的，跳过
        val earlierResult = receiver.getConfigNetworkResult().value
        // The check is by identity (===), so a new result object passes even if it equals the
        // earlier one.
        receiver.getConfigNetworkResult().observe(viewLifecycleOwner) { result ->
            if (result === earlierResult) return@observe
            QrCodeWifiConnectRepo.fetchUserWithPendingRobot { userInfo ->
                QuavoVexRepo.updateCurrentQuavoVex(userInfo.currentQuavoVex)
                // A child id on the current device means the family is set up; otherwise the baby
                // info must be filled in first.
                if (userInfo.currentQuavoVex?.childInfo?.childId?.isNotBlank() == true) {
                    RobotManager.setRobotId(AppConfig.getRobotId())
                    startActivity<MainActivity>("key_select_home_tab" to 1)
                } else {
                    startActivity<BabyInfoActivity>("intent_type_from" to "intent_type_create_baby")
                }
                // Runs on both branches, before the finish event is posted.
                ChildSecurityAlarmManager.scheduleCheck()
                FinishWifiBindEvent().post()
            }
        }
        BluetoothController.controller().sendMessageAsync(
            PbrApplication.app,
            SkuResourceProviders.getDataProvider().wifiInfo,
            SEND_TIMEOUT_SECONDS,
            object : MessageCallback {
                override fun onResult(code: Int, message: String) {
                    // A send result only advances the step; completion comes from the config
                    // network result observer.
                    layout.setStep(NetworkingStep.DEVICE_VERIFY_WIFI_PASSWORD)
                }

                override fun onError(code: Int, message: String) {
                    // The error reason is passed to the error page by name,
                    // BLUETOOTH_DISCONNECTED, and this screen then closes.
                    startActivity<BluetoothNetworkingErrorActivity>(
                        "key_intent_networking_error" to BluetoothNetworkingError.BLUETOOTH_DISCONNECTED.name
                    )
                    activity?.finish()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The layout is a field that outlives the view, so its timer is stopped together with the
        // view.
        layout.stopTimer()
    }

    companion object {
        /**
         * Passed as the timeout argument of sendMessageAsync.
         */
        private const val SEND_TIMEOUT_SECONDS = 60

        /**
         * 设备已被绑定（重复绑定）时置位，首页回到前台时提示一次
         */
        var duplicateBindPending = false
    }
}
