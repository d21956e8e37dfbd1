/*
 * Reports a robot status change, with the new_status key mapped to newStatus.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotStatusMessageModel(
    @SerializedName("new_status")
    val newStatus: String,
    val data: String
) : BaseMessageModel
