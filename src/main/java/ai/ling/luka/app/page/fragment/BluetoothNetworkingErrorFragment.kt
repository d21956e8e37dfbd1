/*
 * Shows a Bluetooth networking failure screen and lets the user restart pairing. onStart resets
 * the Bluetooth controller and picks the displayed error from errorType, so setErrorType must run
 * before onStart for a specific error to appear. The layout's retry callback and tryAgain both go
 * through restartPairing, which posts FinishBluetoothEvent, opens BluetoothPairingActivity and
 * finishes the host activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.bluetooth.BluetoothController
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.event.FinishBluetoothEvent
import ai.ling.luka.app.model.entity.ui.BluetoothNetworkingError
import ai.ling.luka.app.page.activity.BluetoothPairingActivity
import ai.ling.luka.app.page.layout.BluetoothNetworkingErrorLayout
import analytics.AnalysisManager
import android.view.ViewGroup
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

class BluetoothNetworkingErrorFragment : BaseFragment() {
    private val layout by lazy {
        BluetoothNetworkingErrorLayout().apply {
            // The retry callback logs an analytics event before restarting, while tryAgain
            // restarts without logging.
            toBluetoothScanView = {
                AnalysisManager.logEvent(AnalysisEventPool2.BindDeviceTryAgainAction)
                restartPairing()
            }
        }
    }

    private var errorType: String = ""

    private fun restartPairing() {
        FinishBluetoothEvent().post()

        activity?.let {
            AnkoInternals.internalStartActivity(it, BluetoothPairingActivity::class.java, emptyArray())
        }
        activity?.finish()
    }

    fun tryAgain() {
        restartPairing()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so the controller is reset each time this screen becomes visible
        // again.
        BluetoothController.controller().reset(PbrApplication.app)

        // Only an exact match with the enum name shows the disconnected error; any other string,
        // including the empty default, shows device-not-found.
        if (errorType == BluetoothNetworkingError.BLUETOOTH_DISCONNECTED.name) {
            layout.showError(BluetoothNetworkingError.BLUETOOTH_DISCONNECTED)
        } else {
            // 兜底
            layout.showError(BluetoothNetworkingError.BLUETOOTH_DEVICE_NOT_FOUND)
        }
    }

    init {
        generateView {
            val view = layout.createView(requireContext())
            layout.updateConfirmText()
            addView(view, ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    fun setErrorType(e: String) {
        errorType = e
    }
}
