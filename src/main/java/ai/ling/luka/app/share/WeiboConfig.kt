/*
 * Constants handed to the Weibo SDK to identify the app.
 */
package ai.ling.luka.app.share

/**
 * 微博开放平台的应用配置
 */
object WeiboConfig {
    const val appKey = "WEIBO_APP_KEY"
    const val redirectUrl = "WEIBO_REDIRECT_URL"
    const val scope = ""
}
