/*
 * Audio message payload like the simple model, plus the list the audio came from (list_type,
 * list_id). Gson writes categoryId as bound_type_id instead of the transient category object.
 */
package ai.ling.messenger.model

import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy still include audioBindingCategoryId, although Gson
 * skips it.
 */
data class SingleAudioMessageModel(val id: String,
                                   val name: String,
                                   val url: String,
                                   @SerializedName("type") val audioType: MessengerDefines.AudioType,
                                   @SerializedName("album_id") val albumId: String,
                                   @SerializedName("voice_tag") val voiceId: String,
                                   @SerializedName("voice_version") val voiceVersion: Int,
                                   @SerializedName("list_type") val audioListType: MessengerDefines.AudioListSourceFrom,
                                   @SerializedName("list_id" ) val audioListId: String,
                                   @Transient val audioBindingCategoryId: AudioBindingCategoryId.AudioCategoryId) : BaseMessageModel {
    /**
     * Fixed at true and serialized as is_loop, unlike the simple model's default of false.
     */
    @SerializedName("is_loop") val isLoop = true
    @SerializedName("bound_type_id") val boundTypeId = audioBindingCategoryId.categoryId
}
