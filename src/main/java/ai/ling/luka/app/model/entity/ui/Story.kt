package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.widget.animation.PlayAnimationView
import app.settings.PreferenceStore

/**
 * 故事
 * @property playStatus PlayStatus
 * @property broadcaster StoryBroadcaster
 * @property tags List<StoryTag>
 * @property isSelected Boolean
 * @property storyName String
 * @property link String
 * @property albumId String
 * @property coverUrl String
 * @property audioUrl String
 * @property isFromClassSchedule Boolean
 * @property voiceVersion Int
 * @property status ResourceStatus
 * @property label String
 * @property badge Badge
 * @property subTitle String
 * @property blockId String
 * @property sourceFrom String
 * @property isFav Boolean
 * @property voiceType VoiceType
 * @property voiceTag String
 * @property encodedBookId String
 * @property bookGroupId String
 * @property targetUrl String
 * @property audioFrom AudioFromType
 * @constructor
 */
data class Story(val storyId: String) {
    /**
     * Fields in the class body sit outside the constructor, so data-class copy() leaves them at
     * their defaults, and toString() and componentN() ignore them.
     */
    var storyName = ""
    var link = ""// 故事外链
    var albumId = ""//故事专辑Id
    var coverUrl = ""
    var audioUrl = ""// 故事音频
    var isFromClassSchedule = false
    var voiceVersion = 0// 语音版本编号
    var status = ResourceStatus.NORMAL // 当前资源状态，用于控制UI样式
    var label = ""
    var subTitle = ""

    var broadcaster = StoryBroadcaster()
    var tags = listOf<StoryTag>()
    var albums = mutableListOf<StoryAlbum>()
    var badge = Badge()

    var isKsMemberRes = false //金山月会员资源

    var isSelected = false
    var isSelectState = false //勾选状态

    var isDeepReadingRes = false // 深度阅读故事
    var isOfficialReadingVoice = false //官方跟读音色音频
    var isPaid = true // 是否付费

    /**
     * 这个属性为专门为播放/结束动画设计.
     */
    var playStatus: PlayAnimationView.PlayStatus = PlayAnimationView.PlayStatus.END

    var blockId = ""
    var blockType = ""
    var sourceFrom = ""
    var sourceFromType = StorySourceFromType.Other
    var isFav = false

    // 绘本相关
    var voiceType: VoiceType = VoiceType.Listen
    var voiceTag = ""
    var encodedBookId = ""
    var bookGroupId = ""
    var bookVoiceUrls = mutableListOf<String>()
    var targetUrl = ""
    var audioFrom = AudioFromType.Track
    var isMobilePlaying = false
    var isDevicePlaying = false

    var isFree = true
    var isOnShelf = false
    var isSupportPlay = false

    /**
     * Equality uses storyId alone, so stories with the same id but different state count as equal
     * in sets, maps and list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Story && storyId == other.storyId
    }

    /**
     * Hash follows equals: the same storyId always gives the same hash.
     */
    override fun hashCode(): Int {
        return storyId.hashCode()
    }
}

val unknownStoryId = "-1"


fun Story.getPushVoice() = PushVoiceEntity(
    type = voiceType.value,
    albumId = this.albumId, voiceVersion = this.voiceVersion, voiceTag = this.voiceTag

).also {
    it.url = this.audioUrl
    it.isLoop = false
    // Book voices are identified by encoded book id, other types by story id.
    it.id = if (voiceType == VoiceType.Book) this.encodedBookId else this.storyId
    it.name = this.storyName
}


fun Story.isAvailable(): Boolean {
    return isOnShelf && (isFree || isPaid || isAvailableForBookVoice()) && (!isKsMemberRes || PreferenceStore.instance.isKsMembershipValid())
}

fun Story.isAvailableForBookVoice(): Boolean {
    // True unless this is a locked Book voice; then the matching VIP status decides.
    return (voiceType == VoiceType.Book && !isFree && !isPaid).let { outerCond ->
        if (outerCond) {
            if (isDeepReadingRes) {
                PreferenceStore.instance.isDeepReadVip()
            } else {
                PreferenceStore.instance.isListenVip()
            }
        } else {
            true
        }
    }
}
