/*
 * Gson-mapped message payload holding a single is_open boolean flag.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotChildSecurityAlarmMessageModel(
    @SerializedName("is_open")
    val isOpen: Boolean
) : BaseMessageModel
