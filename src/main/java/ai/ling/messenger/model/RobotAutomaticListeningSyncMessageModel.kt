/*
 * Carries the automatic listening sync flags and class schedule volume, mapped from snake_case
 * JSON keys through Gson.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotAutomaticListeningSyncMessageModel(
    @SerializedName("is_open")
    val isOpen: Boolean,
    @SerializedName("is_open_volume_control")
    val isOpenVolumeControl: Boolean,
    @SerializedName("class_schedule_volume")
    val classScheduleVolume: Int
)
