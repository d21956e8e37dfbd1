/*
 * Holds current and latest version names and codes; hasNewVersion is true only when the latest
 * code is strictly greater, so 12 against 11 is true and 11 against 11 is false.
 */
package ai.ling.luka.app.model.entity.ui

data class DeviceVersionInfo(
        var currentVersionName: String,
        var currentVersionCode: Int,
        val latestVersionName: String,
        val latestVersionCode: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore these two fields.
     */
    var changeLog = ""
    var romVersion = ""

    val hasNewVersion: Boolean
        get() = latestVersionCode > currentVersionCode
}
