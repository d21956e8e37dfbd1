/*
 * Holds a device's pushed base status, including battery, volume, Wi-Fi, light and lock flags, as
 * mutable fields with defaults, and derives a scaled volume from them.
 */
package ai.ling.luka.app.model.push

import ai.ling.luka.app.extension.AppFormatUtils
import ai.ling.luka.app.model.entity.ui.defaultTurnOffTime
import ai.ling.luka.app.model.entity.ui.defaultTurnOnTIme

//设备基础数据推送
class DeviceBaseInfo {
    var batteryLevel = 0
    var brightness = 0
    var charging = false
    var volume = 0
    var wifiSsid = ""
    var wifiRssi = ""
    var wifiRssiValue = -100 //wifi信号强度实际数值
    var ipAddress = ""
    var networkState = ""
    var maxVolume = 100
    var usbState = ""
    var lightBrightness = 80
    var lightOn = true
    var isAutoTurnOffLight = false
    var lightTurnOffTime = defaultTurnOffTime
    var lightTurnOnTime = defaultTurnOnTIme
    var isBluetoothListeningOpen = false
    var isChildLockOpen = false

    fun getFakeVolume(): Int {
        // Passes the raw volume and maxVolume to AppFormatUtils.percentOf, so a change to
        // maxVolume changes the reported value even when volume stays the same.
        return AppFormatUtils.percentOf(volume, maxVolume)
    }
}
