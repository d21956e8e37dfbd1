/*
 * Serializable official voice implementing DalteNixVoice, holding support, pricing and entitlement
 * flags; derived properties combine them into pay checks and a unique id.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

/**
 * Only voiceId is in the primary constructor, so equals and hashCode compare voiceId alone, and
 * two modes of one voice are equal.
 */
data class OfficialDalteNixVoice(
    override var voiceId: String
) : DalteNixVoice, Serializable {

    var isFollowReadSupported = false   // 支持跟读

    var isPointReadSupported = false    // 支持点读

    var isOfficialReadingVoice: Boolean = false

    var isUserPaidListenAuth = false    // 已付费听授权

    var isUserPaidReadAuth = false  // 已付费读授权

    var voiceVersion: Int = 0

    var voiceUrls: List<String> = listOf()

    var voiceSource: String = ""

    var voiceBrandName: String = ""

    var voiceTag: String = ""

    var isListenFree: Boolean = true      // 听是否免费

    var isReadFree: Boolean = true      // 读是否免费

    val prices: MutableList<GoodsPrice> = mutableListOf()       // 价格列表

    var isSupportListenVoice: Boolean = true    // 是否支持听音色（听功能）

    var lang: String = ""

    var deviceRead: Boolean = false

    var priceTag: PriceTag = PriceTag.None      //  标签

    override var modeId: String = ""

    override var mode: BookVoiceMode = BookVoiceMode.READING

    override var modeName: String = ""

    override var playStatus: PlayStatus = PlayStatus.IDLE

    override var isChecked: Boolean = false

    /**
     * 是否应该付费听
     */
    val shouldPayListen: Boolean
        get() = !isListenFree && !isUserPaidListenAuth

    /**
     * 是否应该付费读
     */
    val shouldPayRead: Boolean
        get() = !isReadFree && !isUserPaidReadAuth

    /**
     * The getter ignores any assigned value and always builds voiceId#modeId, e.g. voiceId v1 and
     * modeId m2 give v1#m2.
     */
    override var uniqueVoiceId: String = ""
        get() = "$voiceId#$modeId"

    /**
     * Prints only id, mode name and the official-reading flag, not pricing or entitlement fields.
     */
    override fun toString(): String {
        return "OfficialDalteNixVoice(id=$voiceId, modeName='$modeName', isOfficialReadingVoice=$isOfficialReadingVoice)"
    }
}
