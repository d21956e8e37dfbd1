/*
 * Lists share kinds, each tied to a raw method string, and resolves strings back to entries.
 */
package ai.ling.luka.app.model.js

enum class MethodEnum(val method: String) {
    // 分享链接
    LINK("link"),
    //分享音频 url
    MUSIC("music"),
    //分享视频 url
    VIDEO("video"),
    // 分享文本
    TEXT("text"),
    //分享图片
    IMAGE("image"),
    //绘本海报分享
    POSTER("poster"),
    //截屏分享
    SCREENSHOT("screenshot");

    companion object {
        /**
         * Scans values() in order; an unmatched string yields LINK instead of throwing.
         */
        operator fun invoke(rawValue: String): MethodEnum {
            MethodEnum.values().forEach {
                if (it.method == rawValue) {
                    return it
                }
            }
            return LINK
        }
    }
}
