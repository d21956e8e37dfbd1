/*
 * Describes one book voice option with its book identifiers, mode and paid-access flags. From
 * these it derives whether listening needs payment, whether the voice is usable, and a Story copy.
 */
package ai.ling.luka.app.model.entity.ui

import app.settings.PreferenceStore

data class ListenDalteNixVoice(var voiceId: String) {
    var isSelected = false
    var bookName = ""
    var modeType = BookVoiceMode.READING
    var modeName = ""
    var voiceSource = ""
    var voiceTag = ""

    var isSelectState = false // 是否处于选择状态
    var isOfficialReadingVoice = false // 是否为官方选出来的阅读音色
    var officialReadingVoiceId = ""
    var priceTag = PriceTag.None

    var voiceVersion = 0
    var bookGroupId = ""
    var bookId = ""
    var encodedBookId = ""
    var bookCoverUrl = ""
    var modeId = ""
    var lang = ""

    var isUserPaidReadAuth = false
    var isUserPaidListenAuth = false
    var status = ResourceStatus.NORMAL
    var isListenFree = true
    var isReadFree = true
    var prices: List<GoodsPrice> = mutableListOf()

    val shouldPayListen: Boolean
        get() {
            // Payment is required only when listening isn't free, the user hasn't bought listen
            // access, and the user lacks the matching VIP: deep-reading mode checks isDeepReadVip,
            // and every other mode checks isListenVip.
            return !isListenFree
                    && !isUserPaidListenAuth
                    && !((modeType == BookVoiceMode.DEEP_READING && PreferenceStore.instance.isDeepReadVip()) || (modeType != BookVoiceMode.DEEP_READING && PreferenceStore.instance.isListenVip()))

        }

    val voiceName get() = "$lang $modeName $voiceSource"

    val isAvailable: Boolean
        get() {
            // FAKE_OFF_SHELF counts as transferable just like NORMAL; any other status makes the
            // voice unavailable regardless of isSupportListenVoice.
            val isTransferAvailable = status == ResourceStatus.NORMAL || status == ResourceStatus.FAKE_OFF_SHELF
            return isTransferAvailable && isSupportListenVoice
        }
    var isSupportListenVoice = true

    /**
     * Only the name, tag, version and book ids are copied, the Story reuses voiceId, and its type
     * is always Book.
     */
    fun convertToStory() = Story(voiceId).also {
        it.storyName = this.bookName
        it.voiceTag = this.voiceTag

        it.voiceVersion = voiceVersion
        it.encodedBookId = encodedBookId
        it.bookGroupId = bookGroupId

        it.voiceType = VoiceType.Book
    }

    override fun toString(): String {
        return "ListenDalteNixVoice(bookName='$bookName', modeType=$modeType, modeName='$modeName', voiceTag='$voiceTag', voiceName='$voiceName')"
    }
}
