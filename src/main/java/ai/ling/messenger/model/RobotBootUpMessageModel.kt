/*
 * Gson-mapped boot message that reports the robot's ROM version, APK version and APK version code,
 * all as strings.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotBootUpMessageModel(
    @SerializedName("rom_version")
    val romVersion: String,
    @SerializedName("apk_version")
    val apkVersion: String,
    @SerializedName("apk_version_code")
    val apkVersionCode: String
) : BaseMessageModel
