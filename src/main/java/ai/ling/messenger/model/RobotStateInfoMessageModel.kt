/*
 * Holds a full robot status snapshot (Wi-Fi, network, battery and charging, volume, light
 * schedule, USB, child lock and Bluetooth listening) as one BaseMessageModel that Gson fills from
 * the snake_case keys in each SerializedName.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark fields the payload may leave out. This class has no no-argument constructor,
 * so Gson builds it without Kotlin's null checks, and a missing Int reads as 0 and a missing
 * Boolean as false.
 */
data class RobotStateInfoMessageModel(
    @SerializedName("wifi_ssid")
    val wifiSSID: String,

    @SerializedName("wifi_rssi")
    val wifiRSSID: String?,

    @SerializedName("wifi_rssi_value")
    val wifiRSSIDValue: Int,

    @SerializedName("ip_address")
    val ipAddress: String?,

    @SerializedName("network_state")
    val networkState: String,

    @SerializedName("battery_level")
    val batteryLevel: Int,

    @SerializedName("charging")
    val isCharging: Boolean,

    @SerializedName("volume")
    val volumeValue: Int,

    @SerializedName("max_volume")
    val maxVolumeValue: Int,

    @SerializedName("light_on")
    val isOpen: Boolean?,

    @SerializedName("light_is_auto_turn_off")
    val isAutomaticTurnOffLight: Boolean?,

    @SerializedName("light_brightness")
    val brightness: Int?,

    @SerializedName("light_turn_off_time")
    val turnOffTime: String?,

    @SerializedName("light_turn_on_time")
    val turnOnTime: String?,

    @SerializedName("usb_state")
    val usbState: String?,

    @SerializedName("child_lock_is_open")
    val isChildLockOpen: Boolean?,

    @SerializedName("bluetooth_listening_is_open")
    val isBluetoothListeningOpen: Boolean?
) : BaseMessageModel
