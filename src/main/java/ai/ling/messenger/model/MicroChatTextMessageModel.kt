/*
 * Text message model whose JSON "message" key maps to textContent.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class MicroChatTextMessageModel(
    @SerializedName("message")
    val textContent: String,
) : BaseMessageModel
