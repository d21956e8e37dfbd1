package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * 点读点读模式向远端同步
 */
data class RobotPointReadingModeSyncMessageModel(
    @SerializedName("is_status_on")
    val isStatusOn: Boolean,
    @SerializedName("english_reading_mode")
    val englishReadingMode: String,
    @SerializedName("chinese_reading_mode")
    val chineseReadingMode: String
)
