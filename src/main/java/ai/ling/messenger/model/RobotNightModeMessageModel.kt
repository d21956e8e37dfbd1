/*
 * Carries the night mode switch and time window; Gson uses the annotated keys.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotNightModeMessageModel(
    @SerializedName("is_status_on")
    val isOpen: Boolean,
    @SerializedName("start_time")
    val beginTime: String,
    @SerializedName("end_time")
    val endTime: String
) : BaseMessageModel
