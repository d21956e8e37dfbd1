/*
 * Offers three networking modes through ChooseNetworkingModeLayout, sending every choice through
 * one routing method. Each click logs the same analytics event and then calls
 * onNetworkingModeChosen. That method stores the mode in the shared resource provider and opens
 * the Bluetooth confirmation screen or the connect guide.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.page.activity.ConnectGuideActivity
import ai.ling.luka.app.page.activity.ConnectWiFiPrepareOfPhoneBluetoothConfirmActivity
import ai.ling.luka.app.page.layout.ChooseNetworkingModeLayout
import ai.ling.luka.app.provider.SkuResourceProviders
import analytics.AnalysisManager
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.nestedScrollView

class ChooseNetworkingModeFragment : BaseFragment() {

    /**
     * The lazy layout is created, and its callbacks wired, on first access inside generateView.
     */
    private val layout by lazy {
        ChooseNetworkingModeLayout().apply {
            onSinVoiceModeViewClick = {
                AnalysisManager.logEvent(AnalysisEventPool2.BindDeviceMode)
                onNetworkingModeChosen(NetworkingMode.SIN_VOICE)
            }
            onQRCodeModeViewClick = {
                AnalysisManager.logEvent(AnalysisEventPool2.BindDeviceMode)
                onNetworkingModeChosen(NetworkingMode.QR_CODE)
            }
            onBluetoothModeViewClick = {
                AnalysisManager.logEvent(AnalysisEventPool2.BindDeviceMode)
                onNetworkingModeChosen(NetworkingMode.BLUETOOTH)
            }
        }
    }

    init {
        generateView {
            nestedScrollView {
                layout.createView(context).apply {
                    // updateConnectLayouts runs on the layout only after createView has built its
                    // views.
                    layout.updateConnectLayouts()
                }.let { addView(it) }
            }
        }
    }

    /**
     * The mode is stored even when activity is null and no screen is launched.
     */
    private fun onNetworkingModeChosen(networkingMode: NetworkingMode) {
        SkuResourceProviders.getResourceProvider().networkingMode = networkingMode

        when (networkingMode) {
            // Only BLUETOOTH goes to the confirmation screen; SIN_VOICE and QR_CODE both open
            // ConnectGuideActivity.
            NetworkingMode.BLUETOOTH -> activity?.startActivity<ConnectWiFiPrepareOfPhoneBluetoothConfirmActivity>()
            else -> activity?.startActivity<ConnectGuideActivity>()
        }
    }
}
