/*
 * Tracks Wi-Fi state from system broadcasts handled by one receiver and exposes it as properties.
 * The receiver keeps isConnected, signalLevel and authError up to date. It calls each
 * NetworkListener on connect and disconnect transitions and on signal-level changes, and it passes
 * the current connection state to every function listener on connectivity broadcasts. The other
 * getters query the Wi-Fi and connectivity services again on each read, and connectToWifiAsync
 * hands the connection attempt to WifiRepo on a background thread.
 */
package ai.ling.lib.skel.repo

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.wifi.WifiRepo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.format.Formatter
import app.common.app
import org.jetbrains.anko.connectivityManager
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.wifiManager

object NetworkRepo {
    interface NetworkListener {
        fun onConnected()
        fun onDisconnected()
        fun onSignalLevelChanged()
    }

    fun connectToWifiAsync(ssid: String, password: String) {
        doAsync { WifiRepo.connectToWifi(ssid, password) }
    }

    @Suppress("DEPRECATION")
    val ipAddress: String
        get() = Formatter.formatIpAddress(wifiInfo?.ipAddress ?: 0)

    val ipChanged: Boolean get() = ipAddress != lastIpAddress

    @Suppress("DEPRECATION")
    val connectionState: NetworkInfo.State
        get() =
            app.connectivityManager.activeNetworkInfo?.state ?: NetworkInfo.State.DISCONNECTED

    /**
     * Set once from the live level when the object initializes; after that, the receiver replaces
     * it only when a signal broadcast gives a different bucket.
     */
    var signalLevel: Int = currentSignalLevel

    val wifiInfo: WifiInfo? get() = app.wifiManager.connectionInfo
    val rssi: Int get() = wifiInfo?.rssi ?: -120
    val currentSignalLevel: Int
        get() = WifiManager.calculateSignalLevel(wifiInfo?.rssi ?: -127, 5)
    val ssid: String get() = wifiInfo?.ssid ?: ""

    var isConnected: Boolean = false
        private set

    private val wifiListeners = ArrayList<NetworkListener>()
    private val connectivityListeners = ArrayList<(NetworkInfo.State) -> Unit>()

    var authError: Boolean = false
        private set

    private var lastIpAddress = "0.0.0.0"

    @Suppress("DEPRECATION")
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger2.log(this, "network, onReceive $intent")
            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                Logger2.log(this, "network, wifi state changed: ${intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)}")
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
                val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                if (networkInfo != null) {
                    Logger2.log(this, "network, state changed, detailed state is ${networkInfo.detailedState}")
                    // Listeners fire only on transitions. A repeated connected broadcast is
                    // ignored, and intermediate states such as CONNECTING leave isConnected
                    // unchanged until the state is DISCONNECTED.
                    if (!isConnected && networkInfo.isConnected) {
                        Logger2.log(this, "network, connectivity changed: connected [$ssid]")
                        isConnected = true
                        wifiListeners.forEach { it.onConnected() }
                    } else if (isConnected && networkInfo.state == NetworkInfo.State.DISCONNECTED) {
                        Logger2.log(this, "network, connectivity changed: disconnected")
                        isConnected = false
                        wifiListeners.forEach { it.onDisconnected() }
                    }
                }
            }
            if (WifiManager.RSSI_CHANGED_ACTION == intent.action) {
                val level = currentSignalLevel
                // Compares buckets rather than raw RSSI, so an RSSI change that stays within one
                // level notifies nobody.
                if (level != signalLevel) {
                    signalLevel = level
                    wifiListeners.forEach {
                        it.onSignalLevelChanged()
                    }
                }
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                connectivityListeners.forEach { it(connectionState) }
            }
            if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION == intent.action) {
                val error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
                val state: SupplicantState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE)!!
                Logger2.log(this, "network, error=$error, supplicantState=$state")
                // Overwritten on every supplicant broadcast, so it clears as soon as one arrives
                // without the authentication error code; a missing new-state extra makes the
                // assertion above throw.
                authError = error == WifiManager.ERROR_AUTHENTICATING
            }
        }
    }

}
