/*
 * Holds a share request's title, description, thumbnail URL, data URL and target URL, and
 * classifies the request by its type string. A type of "video" counts as video and "music" as
 * audio, while "link" or a null or blank type counts as a link.
 */
package ai.ling.luka.app.repo.entity.jsbridge

data class ShareInfo(
    /**
     * 分享的title
     */
    val title: String?,
    /**
     * 分享的描述信息
     */
    val desc: String?,
    /**
     * 分享的缩略图的url
     */
    val thumb: String?,
    /**
     * 分享的类型，link | music | video, 默认是 link
     */
    val type: String?,
    /**
     * 分享的数据地址
     */
    val dataUrl: String?,
    /**
     * 要分享的地址
     */
    val targetUrl: String?
) {
    /**
     * 是视频或者音频
     */
    private var videoFlag = false
    private var audioFlag = false
    private var linkFlag = true

    fun isVideo() = type == "video"

    fun setVideo(isVideo: Boolean){
        videoFlag = isVideo
    }

    fun isAudio() = type == "music"

    fun setAudio(isAudio: Boolean){
        audioFlag = isAudio
    }

    /**
     * Example: a type of "link", null, "" or "  " gives true, and "video" gives false.
     */
    fun isLink() = when(type) {
        "link" -> true
        else -> type.isNullOrBlank()
    }

    fun setLink(isLink: Boolean){
        linkFlag = isLink
    }
}
