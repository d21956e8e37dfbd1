/*
 * Reports a battery change, with the battery level and whether the robot is charging, read from
 * JSON.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotBatteryChangedMessageModel(
    @SerializedName("battery_level")
    val batteryLevel: Int,
    @SerializedName("charging")
    val isCharging: Boolean
) : BaseMessageModel
