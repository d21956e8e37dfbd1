/*
 * Envelope around a message payload. Constructor fields carry the sender's identity and version
 * data, and default to a target protocol range of 0 to 100. The payload type, reply id, locale and
 * raw JSON payload are mutable properties set after construction. Gson maps each annotated field
 * to its snake_case wire key.
 */
package ai.ling.messenger.model

import ai.ling.messenger.defines.MessengerDefines
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class MessageWrapperModel(
    @SerializedName("id")
    val messageId: String,

    @SerializedName("from_id")
    val senderId: String,
    @SerializedName("from_device")
    val senderType: MessengerDefines.SenderType,
    @SerializedName("from_device_udid")
    val senderUserId: String,
    @SerializedName("from_device_version")
    val senderAppVersion: String,
    @SerializedName("version")
    val msgVersion: Int,
    @SerializedName("min_target_version")
    val minProtocolVersion: Int = 0,
    @SerializedName("max_target_version")
    val maxProtocolVersion: Int = 100,
) : BaseMessageModel {
    @SerializedName("type")
    var payloadType: MessengerDefines.PayloadType? = null

    @SerializedName("resp_to_id")
    var respToMsgId: String = ""

    @SerializedName("locale")
    var senderLocale: String = Locale.getDefault().toString()

    /**
     * Defaults to JsonNull, not null, so an unset payload stays non-null.
     */
    @SerializedName("value")
    var payload: JsonElement = JsonNull.INSTANCE

    /**
     * Creation time in epoch milliseconds; declared in the body, so equals and hashCode ignore it.
     */
    val timestamp = System.currentTimeMillis()

    override fun toString(): String {
        return "MessageWrapperModel(messageId='$messageId', senderId='$senderId', respToMsgId='$respToMsgId', payloadType=$payloadType, payload=$payload)"
    }
}
