/*
 * Gson-mapped message carrying an action, a bound type id and a list of ids.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class AlbumBoundChangedMessageModel(
    @SerializedName("action")
    val action: String,
    @SerializedName("bound_type_id")
    val boundTypeId: String,
    @SerializedName("ids")
    val ids: List<String>
) : BaseMessageModel
