/*
 * Callbacks for URL loading and opening; title updates are optional to handle.
 */
package ai.ling.luka.app.page.activity.webview

import android.webkit.WebView

interface WebViewListener {

    fun onLoadUrl(webView: WebView, url:String)

    fun onReceivedTitle(webView: WebView, title:String){

    }

    fun onOpenUrl(url: String)

}
