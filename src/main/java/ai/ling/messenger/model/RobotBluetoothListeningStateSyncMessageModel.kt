/*
 * Holds whether Bluetooth listening is on, read from the is_open JSON key.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotBluetoothListeningStateSyncMessageModel(
    @SerializedName("is_open")
    val isOpen: Boolean
)
