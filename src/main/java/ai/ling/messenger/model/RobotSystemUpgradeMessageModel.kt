/*
 * Carries a system upgrade's ota_version; because its only field has a default, Kotlin gives the
 * class a no-argument constructor, so a missing key reads 0.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotSystemUpgradeMessageModel(
    @SerializedName("ota_version")
    val otaVersion: Int = 0,
) : BaseMessageModel
