/*
 * Share-related callbacks a web page's bridge can route to native code, each tagged with the
 * functional type that raised it. Only handlePosterShare must be implemented. The other three
 * default to no-ops that never invoke the callback.
 */
package ai.ling.luka.app.page.activity.webview

import ai.ling.luka.app.model.js.JsCloudSingleStory
import ai.ling.luka.app.model.js.JsShareInfo2
import jsbridge.FunctionClickListener as JsCallback

interface JsShareHandler {

    fun handleShare(functionalDomain: WebViewDefine.FunctionalType, data: JsShareInfo2, callback: JsCallback) {

    }

    fun handleCloudSingleStory(functionalDomain: WebViewDefine.FunctionalType, data: JsCloudSingleStory, callback: JsCallback) {

    }

    fun handleSocialShare(functionalDomain: WebViewDefine.FunctionalType, data: JsShareInfo2, callback: JsCallback) {

    }

    fun handlePosterShare(functionalDomain: WebViewDefine.FunctionalType, data: JsShareInfo2, callback: JsCallback)
}
