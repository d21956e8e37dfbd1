package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.widget.animation.PlayAnimationView
import java.io.Serializable

/**
 * 故事专辑
 * @property albumId String
 * @property storyList MutableList<Story>
 * @property name String
 * @property totalCount Int
 * @property broadcaster StoryBroadcaster
 * @property albumProfile StoryAlbumProfile
 * @property playStatus PlayStatus
 * @constructor
 */
data class StoryAlbum(val albumId: String) : Serializable {
    var name = ""
    var totalCount = 0
    var coverUrl = ""
    /**
     * Transient fields are not serialized. After Java deserialization they are left null rather
     * than at these initial values.
     */
    @Transient
    var storyList = mutableListOf<Story>()
    var albumDesc = ""
    var isOnShelf = false
    var mainCategoryId = ""
    var mainCategoryName = ""
    var isBoundAlbum = false // 是否绑定专辑

    var isInClassSchedule = false // 点读机中是否存在
    var isKsMemberRes = false // 金山月会员资源

    @Transient
    var broadcaster = StoryBroadcaster()

    @Transient
    var albumProfile = StoryAlbumProfile()
    var publishAt = ""
    var sourceFrom: String = ""
    var playStatus: PlayAnimationView.PlayStatus = PlayAnimationView.PlayStatus.END

    var sourceFromType: StorySourceFromType = StorySourceFromType.Other

    var isSelected = false
    var isSelectState = false //勾选状态

    /**
     * Equality uses albumId alone, so albums with different state but the same id count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is StoryAlbum && albumId == other.albumId
    }

    override fun hashCode(): Int {
        return albumId.hashCode()
    }
}
