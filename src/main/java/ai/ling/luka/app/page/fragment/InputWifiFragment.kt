/*
 * Collects a Wi-Fi name and password through the embedded input layout and turns them into the
 * payload that the device networking screens read. setWifiCredentials stores the credentials and
 * chooses, by SKU model and bind requirement, whether to first fetch a temporary id from
 * AccountRepo. That result comes back through the EventBus subscribers, which call
 * startNetworking. startNetworking builds either a compact string or a JSON QR payload, writes it
 * into the shared data provider and opens the screen for the current networking mode. The
 * subscription is live only between onResume and onPause, so a result posted while paused is not
 * delivered here.
 */
package ai.ling.luka.app.page.fragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.page.activity.BluetoothNetworkingActivity
import ai.ling.luka.app.page.activity.ChooseDeviceStateActivity
import ai.ling.luka.app.page.activity.ConnectGuideActivity
import ai.ling.luka.app.page.activity.SinVoiceNetworkingActivity
import ai.ling.luka.app.page.layout.InputWifiLayout
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.repo.entity.QrEntity
import ai.ling.luka.app.utils.JsonUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.lib.skel.utils.NetworkUtils as NetworkUtil
import ai.ling.luka.app.view.ToastUtils as ToastUtil
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Parcelable
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import app.settings.PreferenceStore

class InputWifiFragment : BaseFragment() {

    private lateinit var inputWifiLayout: InputWifiLayout
    /**
     * Stays empty until setWifiCredentials runs; both payload builders read these fields through
     * startNetworking.
     */
    private var wifiName: String = ""
    private var wifiPassword: String = ""

    init {
        generateView {
            inputWifiLayout = InputWifiLayout(this@InputWifiFragment)
            relativeLayout {
                activity?.let {
                    // The layout's view is added only if the fragment has an activity when the
                    // view is built.
                    addView(inputWifiLayout.createView(it))
                }
            }
        }
    }

    /**
     * These getters query the resource provider on every access, so they always reflect its
     * current state.
     */
    private val networkingMode: NetworkingMode
        get() = SkuResourceProviders.getResourceProvider().networkingMode

    private val skuModel: SkuModel
        get() = SkuResourceProviders.getResourceProvider().skuModel

    private val isBindDeviceRequired: Boolean
        get() = SkuResourceProviders.getResourceProvider().isBindDeviceRequired()

    override fun initLayout() {
        super.initLayout()
        inputWifiLayout.apply {
            ipAddress = NetworkUtil.getWifiIp(context)
            layoutHeight = requireActivity().dip(130)

            // 这里启动一下广播接收器
            activity?.registerReceiver(
                getWifiScanReceiver(),
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            )
            // The scan is started after the receiver is registered, so its results can reach the
            // layout.
            startScan()

            if (skuModel.isNeedCheck2P4GWifiFlow()) {
                show2P4GWifiTip()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTempUserIdForLukaResult(responseResult: ResponseEvent<String>) {
        // EventBus delivers any ResponseEvent to both handlers whatever its type argument, so each
        // one drops events whose eventType is not its own.
        if (responseResult.eventType != EventType.GET_TEMP_TID) return
        dismissLoading()
        if (responseResult.error == null) {
            // Missing data falls back to "**", the same id used where no fetch is needed.
            startNetworking(responseResult.data ?: "**")
        } else {
            ToastUtil.showToast(responseResult.error?.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTempUserIdResult(responseResult: ResponseEvent<String>) {
        if (responseResult.eventType != EventType.GET_TEMP_USER_ID) return
        dismissLoading()
        if (responseResult.error == null) {
            startNetworking(responseResult.data ?: "**")
        } else {
            ToastUtil.showToast(responseResult.error?.message)
        }
    }

    /**
     * This is the entry point that starts the whole flow; it must run before the payload builders
     * read wifiName and wifiPassword.
     */
    fun setWifiCredentials(wifiName: String, wifiPassword: String) {
        this.wifiName = wifiName
        this.wifiPassword = wifiPassword
        startNetworkingForModel()
    }

    /**
     * LUKABABY always uses an empty id. The hero group fetches a TID only when binding is not
     * required. The box group fetches a user id only when binding is required. All other models
     * use "**". The fetch branches continue asynchronously in the subscribers.
     */
    private fun startNetworkingForModel() {
        when (skuModel) {
            SkuModel.LUKABABY -> {
                startNetworking("")
            }
            SkuModel.LUKAHERO,
            SkuModel.LUKAHEROS,
            SkuModel.LUKA_HERO_S_S2_PRO,
            SkuModel.LUKA_HERO_S_S2_MAX,
            SkuModel.LUKA -> {
                if (isBindDeviceRequired) {
                    startNetworking("")
                } else {
                    showLoading()
                    AccountRepo.fetchTempUserTid()
                }
            }
            SkuModel.LUKABOX,
            SkuModel.LUKAJFLY,
            SkuModel.LUKAMINI -> {
                if (isBindDeviceRequired) {
                    showLoading()
                    AccountRepo.fetchTempUserId()
                } else {
                    startNetworking("**")
                }
            }
            else -> {
                startNetworking("**")
            }
        }
    }

    private fun startNetworking(tempId: String) {
        // Dismissing here also covers the direct paths that never showed a loading indicator.
        dismissLoading()
        val wifiInfo = if (networkingMode == NetworkingMode.BLUETOOTH ||
            skuModel.isUseShorterWifiInfoString()
        ) {
            buildBluetoothPayload(wifiName, wifiPassword, tempId)
        } else {
            buildQrPayload(wifiName, wifiPassword, tempId)
        }
        launchNetworkingPage(wifiInfo, wifiName, wifiPassword, tempId)
    }

    /**
     * With binding required, the stored user id is sent and the tid field is blank. Otherwise the
     * user id is blank and tid carries the temporary id.
     */
    private fun buildQrPayload(wifiName: String, wifiPassword: String, tid: String): String {
        val encodedPayload =
            "WIFI:S:${escapeWifiField(wifiName)};P:${escapeWifiField(wifiPassword)};"
        val userId =
            if (isBindDeviceRequired) PreferenceStore.getUserId() else ""
        return JsonUtils.toJson(
            QrEntity(
                encodedPayload,
                userId,
                1,
                if (isBindDeviceRequired) "" else tid
            )
        )
    }

    private fun buildBluetoothPayload(wifiName: String, wifiPassword: String, tempUserId: String): String {
        // The length is counted in encoded bytes rather than characters. For example, "Home" gives
        // 4, so the length becomes 36 and the marker character has code 36, which is '$'.
        val wifiNameByteSize = wifiName.toByteArray().size
        val longDataLen = 32 + wifiNameByteSize
        // The toString().toInt() round trip leaves the number unchanged, and toChar maps it to the
        // character with that code.
        return "JW${longDataLen.toString().toInt().toChar()}$tempUserId$wifiName$wifiPassword"
    }

    private fun escapeWifiField(originChars: String) =
            originChars
                .replace("\\", "\\\\")
                .replace(",", "\\,")
                .replace(":", "\\:")
                .replace(";", "\\;")

    private fun launchNetworkingPage(
        wifiInfo: String,
        wifiName: String,
        wifiPassword: String,
        tid: String
    ) {
        // The shared data provider is filled before any screen starts, because the launched
        // activities read the credentials from it, not from intent extras.
        SkuResourceProviders.getDataProvider().let {
            it.wifiName = wifiName
            it.wifiPassword = wifiPassword
            it.wifiInfo = wifiInfo
            it.tempUserId = tid
        }

        when (networkingMode) {
            NetworkingMode.QR_CODE -> {
                if (skuModel.isNeedToIdentifyTheRobotQRCodeScanVersion()) {
                    requireActivity().startActivity<ChooseDeviceStateActivity>()
                } else {
                    requireActivity().startActivity<ConnectGuideActivity>()
                }
            }
            NetworkingMode.SIN_VOICE -> {
                if (networkingMode == NetworkingMode.SIN_VOICE) {
                    // The dialog has no cancel button, and the voice networking screen starts only
                    // when the user confirms.
                    CenterCommonDialog().apply {
                        setShowCancel(false)
                        setTitle(getAppString(R.string.app_dialog_title_warning_networking_for_luka_doll))
                        setContent(getAppString(R.string.app_dialog_content_warning_networking_for_luka_doll))
                        setConfirmText(getAppString(R.string.app_I_know))
                        setOnConfirmClick {
                            requireActivity().startActivity<SinVoiceNetworkingActivity>()
                        }
                        show(this@InputWifiFragment.parentFragmentManager)
                    }
                }
            }
            NetworkingMode.BLUETOOTH -> {
                requireActivity().startActivity<BluetoothNetworkingActivity>(
                    "key_bluetooth_device" to activity?.intent?.getParcelableExtra<Parcelable>("key_bluetooth_device")
                )
            }
        }
    }

    private fun registerEventBus() {
        // The guard keeps repeated onResume calls from registering twice, which EventBus rejects
        // with an exception.
        if (EventBus.getDefault().isRegistered(this)) return
        EventBus.getDefault().register(this)
    }

    private fun unregisterEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) return
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        // This unregisters the receiver from initLayout. It must be the same instance that was
        // registered there.
        inputWifiLayout.release()
        activity?.unregisterReceiver(inputWifiLayout.getWifiScanReceiver())
    }

    override fun onPause() {
        super.onPause()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        registerEventBus()
        // The refresh runs 500 ms later on the layout's handler rather than immediately.
        inputWifiLayout.handler.postDelayed({
            inputWifiLayout.refreshWifiState()
        }, 500)
    }

    override fun onStop() {
        super.onStop()
        // The input is cached only once, so a later stop does not overwrite an existing cache.
        if (!inputWifiLayout.hasCachedInput()) {
            inputWifiLayout.cacheInput()
        }
    }
}
