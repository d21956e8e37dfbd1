/*
 * Reads the active network's capabilities through ConnectivityManager and the Wi-Fi IP through
 * WifiManager; a null context or a missing service makes each check report false or an empty
 * string.
 */
package ai.ling.lib.skel.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/**
 * 网络状态
 */
object NetworkUtils {

    private fun capabilities(context: Context?): NetworkCapabilities? {
        // The as? cast turns an unavailable service into null instead of a cast failure.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    fun isNetworkAvailable(context: Context?): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isConnected(context: Context?) = isNetworkAvailable(context)

    fun isNetworkConnected(context: Context?) = isNetworkAvailable(context)

    fun isWifi(context: Context?): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /**
     * 当前 Wi-Fi 连接的 IP 地址，如 192.168.1.8；未连接时为空
     */
    fun getWifiIp(context: Context?): String {
        val wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ip = wifiManager?.connectionInfo?.ipAddress ?: 0
        if (ip == 0) return ""
        return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
    }
}
