/*
 * Maps a device-code character to a product type and its names; unknown characters fall back to
 * LUKA.
 */
package ai.ling.lib.skel.repo

enum class DeviceType(val deviceCode: Char, val typeName: String, val modelName: String) {
    LUKA('W', "luka", "Luka"),
    LUKA_PRO('Z', "lukapro", "Luka Pro"),
    LUKA_BABY('E', "lukababy", "Luka Baby");

    companion object {
        fun fromDeviceCode(deviceCode: Char) =
            values().find { it.deviceCode == deviceCode } ?: LUKA
    }
}
