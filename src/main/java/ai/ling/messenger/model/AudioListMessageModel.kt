/*
 * Gson-mapped audio list message whose urls property maps audioList on each read.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class AudioListMessageModel(
    @SerializedName("music")
    val audioList: List<SimpleAudioMessageModel>
) : BaseMessageModel {

    /**
     * Private setter: stays false unless changed by reflection.
     */
    @SerializedName("is_loop")
    var isLoop = false
        private set
    val urls: List<String>
        get() = audioList.map { it.url }
}
