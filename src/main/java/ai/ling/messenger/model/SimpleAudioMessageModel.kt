/*
 * Message payload describing one audio item for Gson serialization. The category object is kept
 * out of the JSON, and only its categoryId is written, under bound_type_id.
 */
package ai.ling.messenger.model

import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines
import com.google.gson.annotations.SerializedName

class SimpleAudioMessageModel(val id: String,
                              val name: String,
                              val url: String,
                              @SerializedName("type") val audioType: MessengerDefines.AudioType,
                              @SerializedName("album_id") val albumId: String,
                              @SerializedName("voice_tag") val voiceId: String,
                              @SerializedName("voice_version") val voiceVersion: Int,
                              @Transient val audioBindingCategoryId: AudioBindingCategoryId.AudioCategoryId): BaseMessageModel {
    /**
     * Serialized as is_loop; nothing in this class moves it off false.
     */
    @SerializedName("is_loop") var isLoop = false
        private set
    /**
     * Read once from the transient category when the object is constructed.
     */
    @SerializedName("bound_type_id") val boundTypeId = audioBindingCategoryId.categoryId
}
