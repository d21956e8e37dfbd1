/*
 * Message payload reporting an action applied to a list of ids, keyed "action" and "ids".
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class FavoriteChangedMessageModel (
    @SerializedName("action")
    private val action: String,
    @SerializedName("ids")
    private val ids: List<String>
): BaseMessageModel
