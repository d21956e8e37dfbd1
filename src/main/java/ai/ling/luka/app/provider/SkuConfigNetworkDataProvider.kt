/*
 * Holds Wi-Fi name, password, info and temporary user id, each defaulting to empty.
 */
package ai.ling.luka.app.provider

data class SkuConfigNetworkData(
    var wifiName: String = "",
    var wifiPassword: String = "",
    var wifiInfo: String = "",
    var tempUserId: String = ""
)
