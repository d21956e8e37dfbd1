/*
 * Carries the do-not-disturb switch and time window for Gson, with keys from the annotations.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotNotDisturbMessageModel(
    @SerializedName("is_open")
    val isOpen: Boolean,
    @SerializedName("not_disturb_start_time")
    val beginTime: String,
    @SerializedName("not_disturb_end_time")
    val endTime: String
) : BaseMessageModel
