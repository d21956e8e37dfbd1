/*
 * Gson-mapped message with a status flag plus English and Chinese reading-mode strings, whose
 * Kotlin names differ from their JSON keys.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotFingerReadingModeMessageModel(
    @SerializedName("is_status_on")
    val isOpen: Boolean,
    @SerializedName("english_reading_mode")
    val enMode: String,
    @SerializedName("chinese_reading_mode")
    val zhMode: String
) : BaseMessageModel
