/*
 * Share targets that implement AnalysisEvent; FRIENDCIRCLE carries friend_circle and COPY_LINK
 * carries copy_link in platform.
 */
package ai.ling.luka.app.analysis.enum_

import analysis.AnalysisEvent

enum class SharePlatformType(val platform: String): AnalysisEvent {
    QQ("qq"),
    WECHAT("wechat"),
    WEIBO("weibo"),
    QZONE("qzone"),
    FRIENDCIRCLE("friend_circle"),
    COPY_LINK("copy_link");
}
