/*
 * Holds Wi-Fi SSID and signal strings, plus a numeric signal value defaulting to -100.
 */
package ai.ling.luka.app.model.push

class DeviceWifi {
    var wifiSsid: String = ""
    var wifiRssi: String = ""
    var wifiRssiValue: Int = -100
}
