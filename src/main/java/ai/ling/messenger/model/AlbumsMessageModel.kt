/*
 * Gson-mapped album-id message where bound_type_id is taken at construction from the transient
 * category object, which is itself never serialized.
 */
package ai.ling.messenger.model

import ai.ling.messenger.defines.AudioBindingCategoryId
import com.google.gson.annotations.SerializedName

data class AlbumsMessageModel(
    @SerializedName("albums")
    val albumIds: List<String>,
    @Transient
    val audioBindingCategoryId: AudioBindingCategoryId.AudioCategoryId
) : BaseMessageModel {
    /**
     * Private setter: stays false unless changed by reflection.
     */
    @SerializedName("is_loop")
    var isLoop: Boolean = false
        private set

    @SerializedName("bound_type_id")
    val boundTypeId: String = audioBindingCategoryId.categoryId
}
