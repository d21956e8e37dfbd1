/*
 * Reports a Wi-Fi change: the required network name, an optional signal string, and the signal's
 * integer value.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotWifiChangedMessageModel(
    @SerializedName("wifi_ssid")
    val wifiSSID: String,

    @SerializedName("wifi_rssi")
    val wifiRSSID: String?,

    @SerializedName("wifi_rssi_value")
    val wifiRSSIDValue: Int
) : BaseMessageModel
