/*
 * Holds one device's identifiers, owner and child ids, Wi-Fi SSID, model, version strings and type
 * string as a serializable value.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

/**
 * Only lukaVersion and systemVersion are var, so just those two can be changed on an existing
 * instance.
 */
data class DeviceEntity(
    val id: String,
    val udid: String,
    val childId: String,
    val ownerId: String,
    val accid: String,
    val wifiSsid: String,
    val model: String,
    var lukaVersion: String,
    val romVersion: String,
    var systemVersion: String,
    val deviceType: String
) : Serializable {
}
