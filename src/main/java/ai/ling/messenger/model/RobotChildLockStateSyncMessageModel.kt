/*
 * Gson-mapped payload with one boolean read from the JSON key is_open.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotChildLockStateSyncMessageModel(
    @SerializedName("is_open")
    val isOpen: Boolean
)
