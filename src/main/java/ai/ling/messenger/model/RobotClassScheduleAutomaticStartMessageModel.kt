/*
 * Gson-mapped message with an on/off flag, a volume-control flag and an integer volume.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * isAutomaticOpen is read from the plain JSON key is_open.
 */
data class RobotClassScheduleAutomaticStartMessageModel(
    @SerializedName("is_open")
    val isAutomaticOpen: Boolean,
    @SerializedName("is_open_volume_control")
    val isOpenVolumeControl: Boolean,
    @SerializedName("class_schedule_volume")
    val classScheduleVolume: Int
) : BaseMessageModel
