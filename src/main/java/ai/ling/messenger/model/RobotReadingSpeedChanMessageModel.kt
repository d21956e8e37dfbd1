/*
 * Carries the reading speed as one Gson-mapped integer.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotReadingSpeedChanMessageModel(
    // 语速
    @SerializedName("speed") val speed: Int
)
