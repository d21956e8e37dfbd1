/*
 * Maps a device-code character to a country; unknown characters fall back to CN.
 */
package ai.ling.lib.skel.repo

enum class DeviceCountry(val deviceCode: Char) {
    US('U'),
    MX('M'),
    KR('K'),
    DE('W'),
    CN('R');

    companion object {
        fun fromDeviceCode(deviceCode: Char) =
            values().find { it.deviceCode == deviceCode } ?: CN
    }
}
