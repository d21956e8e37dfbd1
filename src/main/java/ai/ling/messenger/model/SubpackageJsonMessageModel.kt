/*
 * One chunk of a message split across several packets: chunk index of total, grouped by chunk_id,
 * with the chunk's payload models under the JSON key music.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class SubpackageJsonMessageModel(val total: Int,
                                      val index: Int,
                                      @SerializedName("chunk_id") val chunkId: String,
                                      @SerializedName("music") val chunk: List<BaseMessageModel>) : BaseMessageModel {
    @SerializedName("is_loop") var isLoop: Boolean = false
        private set
}
