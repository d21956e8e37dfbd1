/*
 * Watches connectivity broadcasts and records in an instance flag that connectivity was lost. On
 * the first connected broadcast after that, it clears the flag and refreshes the default country,
 * and also the user info when logged in.
 */
package ai.ling.luka.app.receiver

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.SignRepo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.settings.PreferenceStore

/**
 * 网络断开后重新连接时，重新获取一遍默认国家；
 * 已登录时再重新获取用户信息
 *
 */
class NetworkConnectChangedReceiver : BroadcastReceiver() {
    /**
     * Stays true until a connected broadcast arrives, so only the first reconnect triggers the
     * refreshes; this works only while one instance receives both broadcasts.
     */
    private var hasLostConnectivity = false

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            hasLostConnectivity = true
        }

        val networkInfo = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
        // Missing network info counts as disconnected.
        val networkConnected = networkInfo?.isConnected ?: false
        if (hasLostConnectivity && networkConnected) {
            hasLostConnectivity = false
            SignRepo.getDefaultCountry(EventType.NETWORK_CHANGED_GET_DEFAULT_COUNTRY)
            if (PreferenceStore.isLoggedIn()) {
                AccountRepo.getUserInfo(eventType = EventType.NETWORK_CHANGED_GET_USER_INFO)
            }
        }
    }
}
