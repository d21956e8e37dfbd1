/*
 * Holds the intent extra names the web page activity reads. The URL key comes from
 * WebViewFragment, so the activity and the fragment read the same extra.
 */
package ai.ling.luka.app.unit.webview

/**
 * 网页页面的参数名
 */
object WebViewExtras {
    fun urlKey() = WebViewFragment.KEY_URL
    fun titleKey() = "key_title"
    fun flagKey() = "key_need_full_screen"
}
