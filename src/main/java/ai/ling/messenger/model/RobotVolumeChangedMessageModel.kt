/*
 * Reports a volume change as the new level and its maximum, mapped from snake_case keys.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotVolumeChangedMessageModel(
    @SerializedName("volume")
    val volumeValue: Int,

    @SerializedName("max_volume")
    val maxVolumeValue: Int
) : BaseMessageModel
