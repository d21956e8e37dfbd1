/*
 * Names a Wi-Fi network by SSID; rssi defaults to -100 when no signal strength is given.
 */
package ai.ling.luka.app.model.entity.ui

data class DeviceWifi(
    val ssid: String,
    val rssi: Int = -100
)
