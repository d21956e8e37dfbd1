/*
 * Carries the silent chat switch plus start and end times as strings; Gson maps each to its
 * annotated key.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class RobotSilenceChatMessageModel(
    // 静默开关
    @SerializedName("is_open")
    val isOpen: Boolean,
    @SerializedName("silence_chat_start_time")
    val beginTime: String,
    @SerializedName("silence_chat_end_time")
    val endTime: String
) : BaseMessageModel
