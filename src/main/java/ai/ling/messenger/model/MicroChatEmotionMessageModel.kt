package ai.ling.messenger.model

import ai.ling.messenger.defines.MessengerDefines
import com.google.gson.annotations.SerializedName

/**
 * The emotion travels under the JSON key "message", not "emotion".
 */
data class MicroChatEmotionMessageModel(
    @SerializedName("message")
    val emotion: MessengerDefines.ChatEmotion
) : BaseMessageModel
