/*
 * Device ROM version plus APK version string and code.
 */
package ai.ling.luka.app.model.push

class DeviceVersion {
    var romVersion = ""
    var apkVersion = ""
    var apkVersionCode = 0
}
