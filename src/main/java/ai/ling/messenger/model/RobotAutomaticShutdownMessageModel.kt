/*
 * Message model for whether automatic shutdown is on, read from the is_open key.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotAutomaticShutdownMessageModel(
    @SerializedName("is_open")
    val isOpen: Boolean
) : BaseMessageModel
