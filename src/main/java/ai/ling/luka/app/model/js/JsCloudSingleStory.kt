package ai.ling.luka.app.model.js

/**
 * 对应获取的单个云端故事的 js 响应回调数据
 */
data class JsCloudSingleStory(
    val id: String = "",
    val url: String = "",
    val name: String = "",
    var isFavorite: Boolean = false
) {
    /**
     * These flags live in the body, so copy() resets them to false.
     */
    var isDevicePlaying = false // 播放状态标记，不参与 equals/hashCode
    var isMobilePlaying = false // 播放状态标记，不参与 equals/hashCode
}
